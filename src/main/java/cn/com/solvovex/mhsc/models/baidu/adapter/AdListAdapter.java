/*
 * Backs a list view with rows built from string maps, each row showing the map's "content" text
 * and an image loaded from its "pic" value. getView reuses a recycled row when one is passed in.
 * The first time it sees a row view, it attaches a ViewHolder through the view tag, and on every
 * call it binds the item at the position. A null list gives zero rows.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

public class AdListAdapter extends BaseAdapter {
	private String tag = "Debug_" + AdListAdapter.class.getSimpleName();

	private BaseActivity activity;
	private ArrayList<Map<String, String>> items;

	public AdListAdapter(BaseActivity activity, ArrayList<Map<String, String>> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return null != items ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the map at the position, or null when no list was supplied.
		return null != items ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_adlist, parent, false);
			// Scaling is applied only when a row is inflated; recycled rows already have it.
			AutoUtils.auto(convertView);
		}

		// The holder is cached in the tag, so findViewById runs once per row view rather than on
		// every bind.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.picture = (ImageView) convertView.findViewById(R.id.iv_aditem_pic);
			holder.content = (TextView) convertView.findViewById(R.id.tv_aditem_content);

			convertView.setTag(holder);
		}

		// bind on every call so recycled rows show the current item
		if (null != items) {
			Map<String, String> item = items.get(position);
			// A null map skips binding, so a recycled row keeps the text and image it already had.
			if (null != item) {
				holder.content.setText(item.get("content"));

				String url = item.get("pic");
				holder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);

				// The list variants of the placeholder and failure images are used here, not the
				// banner ones.
				ImageLoaderHelper.create(activity, R.mipmap.bg_load_list, R.mipmap.bg_failed_list).display(url, holder.picture);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView picture;
		TextView content;
	}
}
