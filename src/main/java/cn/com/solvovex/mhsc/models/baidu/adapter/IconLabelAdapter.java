/*
 * Shows two parallel arrays, label strings and drawable resource ids, as icon-plus-text rows,
 * pairing the label and icon at the same index. The row count comes from the label array, so the
 * icon array needs at least as many entries. Row views are recycled with a ViewHolder stored in
 * the tag.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * 带图标和标签的Adapter
 */
public class IconLabelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int[] icons;
	private String[] labels;

	public IconLabelAdapter(BaseActivity activity, String[] labels, int[] icons) {
		inflater = activity.getLayoutInflater();
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label, or null for a position outside the array.
		return position >= 0 && position < labels.length ? labels[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_icon_label, parent, false);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {

			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.txt_label);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_label);
			convertView.setTag(holder);
			// Scaling runs once per new row view, in the branch that first creates its holder.
			AutoUtils.autoSize(convertView);
		}
		holder = (ViewHolder) convertView.getTag();


		String label = labels[position];
		// Indexed by the same position as labels; if the icon array is shorter, the extra rows
		// throw ArrayIndexOutOfBoundsException.
		int icon = icons[position];
		holder.label.setText(label);
		holder.icon.setImageResource(icon);

		return convertView;
	}

	private class ViewHolder {

		TextView label;
		ImageView icon;
	}
}
