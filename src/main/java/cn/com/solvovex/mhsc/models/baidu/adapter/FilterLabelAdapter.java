/*
 * Shows an array of keyword strings as labels in the search-label layout, and can highlight the
 * first with a theme background and white text. getView reuses row views, caching a ViewHolder in
 * the tag, and binds the string at the position. disableHighlight turns off the first-label
 * styling for later redraws.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * 关键词Adapter
 */
public class FilterLabelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] labels;

    /**
     * 是否调亮第一个标签
     */
    private boolean highlightFirst = true;

	public FilterLabelAdapter(BaseActivity activity, String[] labels) {
		inflater = activity.getLayoutInflater();
		this.labels = labels;
	}

    /**
     * 关闭第一个标签的调亮
     */
    public void disableHighlight() {
        highlightFirst = false;
    }

	@Override
	public int getCount() {
		// A null array counts as no labels.
		return labels != null ? labels.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position below zero or past the end returns null instead of throwing.
		return position >= 0 && position < labels.length ? labels[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_label, parent, false);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {

			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.txt_label);
			convertView.setTag(holder);
			AutoUtils.autoSize(convertView);
		}
		holder = (ViewHolder) convertView.getTag();

		String label = "";
        try {
            // A null array or an out-of-range position throws here. Position 0 then falls back to
            // "全部", and any other position gets an empty label.
            label = labels[position];
        } catch (Exception e){
            if(position == 0)
                label = "全部";
        }

        holder.label.setText(label);
        // Only position 0, with highlighting on, changes the background and text colour; no other
        // branch touches either.
        if (highlightFirst && position == 0) {
            holder.label.setBackground(DrawableUtils.getDrawable(holder.label.getContext(), R.mipmap.btn_circle_theme));
            holder.label.setTextColor(Color.WHITE);
        }
		return convertView;
	}

	private class ViewHolder {

		TextView label;
	}
}
