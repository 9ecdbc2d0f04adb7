/*
 * Renders AreaInfo entries as selectable rows, each showing the getXzqhmc value and a check icon
 * that follows the entry's isChecked flag. The adapter only reads that flag and never changes it,
 * so the selection state lives in the AreaInfo objects. Rows are redrawn from the flag on each
 * getView. Row views reuse a ViewHolder stored in their tag, and a null list counts as empty.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.baidu.bean.AreaInfo;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CheckableAreaAdapter extends BaseAdapter {

    private Context context;
    private List<AreaInfo> areas;

    public CheckableAreaAdapter(Context context, List<AreaInfo> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return null != areas ? areas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list makes this return the boxed position rather than an AreaInfo.
        return null != areas ? areas.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area_selecter, parent, false);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.txt_area);
            holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);

            // Scaling runs once per newly inflated row, inside the branch that creates the holder.
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder.text.setText("");
        // The icon is reset to unchecked before the flag is read, then set again from the flag
        // below.
        holder.checkbox.setImageResource(R.mipmap.icon_check_false);
        AreaInfo areaInfo = areas.get(position);
        String text = areaInfo.getXzqhmc();
        if (areaInfo.isChecked()) {
            // The checked icon is loaded through DrawableUtils.getDrawable, the unchecked one
            // through setImageResource. Either way it replaces whatever image the recycled row
            // showed before.
            holder.checkbox.setImageDrawable(DrawableUtils.getDrawable(context,R.mipmap.icon_check_true));
        } else {
            holder.checkbox.setImageResource(R.mipmap.icon_check_false);
        }
        // Appending "" shows a null name as the text "null".
        holder.text.setText(text + "");
        return convertView;
    }

    class ViewHolder {
        TextView text;
        ImageView checkbox;
    }
}
