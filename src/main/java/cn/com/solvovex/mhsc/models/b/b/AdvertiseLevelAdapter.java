/*
 * Adapts a list of level beans to list rows, each showing the bean's name and a check icon that
 * reflects its checked flag. Rows are recycled, and a view holder cached in the row's tag avoids
 * repeated view lookups. Every bound field is reset before the current bean is applied, so a
 * reused row never keeps an earlier row's state.
 */
package cn.com.solvovex.mhsc.models.b.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertiseLevelBean;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AdvertiseLevelAdapter extends BaseAdapter {

    private List<AdvertiseLevelBean> levels;
    private Context context;

    public AdvertiseLevelAdapter(Context context, List<AdvertiseLevelBean> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels != null ? levels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list the position itself is returned, boxed as an Integer, rather than a
        // bean.
        return levels != null ? levels.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_advertise_level, parent, false);
        }

        LevelViewHolder holder = (LevelViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new LevelViewHolder();
            holder.descText = convertView.findViewById(R.id.txt_desc);
            holder.checkIcon = convertView.findViewById(R.id.iv_check);

            // Runs only when the holder is first created, so each row view goes through
            // AutoUtils.autoSize once and not on every rebind.
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder.descText.setText("");
        // The icon goes back to unchecked first, because a recycled row may still show the checked
        // icon from the bean it last displayed.
        holder.checkIcon.setImageResource(R.mipmap.icon_check_false);

        // Reached only when getCount is above zero, which means the list is non-null here.
        AdvertiseLevelBean advertiseLevel = levels.get(position);
        if (advertiseLevel.isChecked()) {
            holder.checkIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.mipmap.icon_check_true));
        }

        String desc = advertiseLevel.getName();
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing.
        holder.descText.setText("" + desc);
        return convertView;
    }

    class LevelViewHolder {
        TextView descText;
        ImageView checkIcon;
    }
}
