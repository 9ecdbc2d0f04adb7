/*
 * Binds a list of RecruitLevelBean items to item_advertise_level rows, each showing the level name
 * and a check icon that follows the bean's checked flag. The adapter keeps the caller's list
 * reference rather than a copy, so a changed flag shows once the list is redrawn.
 */
package cn.com.solvovex.mhsc.feature.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean.RecruitLevelBean;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 用于招聘信息的等级选择列表
 */
public class RecruitLevelAdapter extends BaseAdapter {
    class ViewHolder {
        TextView descText;
        ImageView checkIcon;
    }

    private Context context;

    private List<RecruitLevelBean> levels;

    public RecruitLevelAdapter(Context context, List<RecruitLevelBean> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, giving zero rows.
        return levels == null ? 0 : levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation. The holder is cached in the view tag, so findViewById and
        // AutoUtils.autoSize run once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_advertise_level, parent, false);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.descText = (TextView) convertView.findViewById(R.id.txt_desc);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }
        // A recycled row still shows the previous item's text and icon, so both are reset before
        // binding. The checked icon replaces the default only when the bean is checked.
        holder.descText.setText("");
        holder.checkIcon.setImageResource(R.mipmap.icon_check_false);
        RecruitLevelBean levelBean = levels.get(position);
        if (levelBean.isChecked()) {
            holder.checkIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.mipmap.icon_check_true));
        }
        String name =levelBean.getName();
        // Concatenating with an empty string turns a null name into the text "null".
        holder.descText.setText("" + name);
        return convertView;
    }
}
