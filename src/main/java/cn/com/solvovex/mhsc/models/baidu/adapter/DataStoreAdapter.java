/*
 * Displays the rows of a DataStore as text labels, taking each label from the row's "content"
 * field. The first label is highlighted with a theme background until disableHighlight is called.
 * The flag is read in getView, so the change shows on the next redraw. Each holder keeps the
 * label's original background, so a recycled row can drop the highlight again.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class DataStoreAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private DataStore dataStore;

    /**
     * 是否调亮第一个标签
     */
    private boolean highlightFirst = true;

	public DataStoreAdapter(BaseActivity activity, DataStore dataStore) {
		inflater = activity.getLayoutInflater();
		this.dataStore = dataStore;
	}

    /**
     * 关闭第一个标签的调亮
     */
    public void disableHighlight() {
        highlightFirst = false;
    }

	@Override
	public int getCount() {
		return dataStore.size();
	}

	@Override
	public Object getItem(int position) {
		// A row lookup that throws yields an empty DataObject, so this never returns null.
		try {
			return dataStore.getRow(position);
		} catch (Exception e) {
			return new DataObject();
		}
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
			// Captured once when the holder is created, before any highlight is applied, so it is
			// the layout's own background.
			holder.defaultBackground = holder.label.getBackground();
			convertView.setTag(holder);
			AutoUtils.autoSize(convertView);
		}
		holder = (ViewHolder) convertView.getTag();

        String label = "";
        try {
            // Appending "" turns whatever the row holds under "content" into its string form.
            label = dataStore.getRow(position).get("content") + "";
        } catch (Exception e) {
            // If the lookup throws at position 0, the label falls back to "全部"; at any other
            // position it stays empty.
            if (position == 0)
                label = "全部";
        }

        holder.label.setText(label);
        if (highlightFirst && position == 0) {
            holder.label.setBackground(DrawableUtils.getDrawable(holder.label.getContext(), R.mipmap.btn_circle_theme));
        } else {
            // Restoring the saved background keeps a recycled view that last showed position 0
            // from carrying the highlight to another position.
            holder.label.setBackground(holder.defaultBackground);
        }
        return convertView;
	}

	private class ViewHolder {

		TextView label;
		Drawable defaultBackground;
	}
}
