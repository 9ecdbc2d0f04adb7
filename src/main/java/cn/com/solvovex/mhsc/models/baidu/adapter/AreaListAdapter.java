/*
 * Shows AreaInfo entries as rows with name, address and distance, plus an icon chosen from the
 * entry's getWdlx string. Rows are recycled with a ViewHolder kept in the view tag. Each getView
 * call clears the three texts, then binds the entry at the position. getCount treats a null list
 * as empty, but getItem then returns the position itself as a boxed Integer.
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

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AreaListAdapter extends BaseAdapter {

	private Context context;
	private List<AreaInfo> areas;

	public AreaListAdapter(Context context, List<AreaInfo> areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return null != areas ? areas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns an Integer position rather than an AreaInfo, so a caller
		// that casts the result has to check its type.
		return null != areas ? areas.get(position) : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_area_list_new, parent, false);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.description = (TextView) convertView.findViewById(R.id.tv_desc);

			holder.distance = (TextView) convertView.findViewById(R.id.txt_distance);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_position);

			// autoSize runs only inside the holder branch, which is entered once per newly
			// inflated row, so recycled rows are not rescaled.
			AutoUtils.autoSize(convertView);
			convertView.setTag(holder);
		}

		holder.title.setText("");
		holder.description.setText("");
		holder.distance.setText("");

		AreaInfo areaInfo = areas.get(position);
		String title = areaInfo.getName();
		String desc = areaInfo.getAddress();
		String wdlx = areaInfo.getWdlx();
		String dist = areaInfo.getDistance();
		// Appending "" turns a null field into the literal text "null": an area with no address
		// shows "null" under its name.
		holder.title.setText(title + "");
		holder.description.setText(desc + "");
		holder.distance.setText(dist + "");
		// The match is by substring. A value containing "机构" gets the organisation icon, and one
		// containing "自助" gets the self-service icon. Anything else, null included, gets the
		// street icon. "机构" is tested first if both appear.
		if (wdlx != null && wdlx.contains("机构")) {// 网点类型
			holder.icon.setImageResource(R.mipmap.icon_org);
		} else if (wdlx != null && wdlx.contains("自助")) {
			holder.icon.setImageResource(R.mipmap.icon_self_service);
		} else {
			holder.icon.setImageResource(R.mipmap.icon_street);
		}
		return convertView;
	}

	class ViewHolder {
		TextView title;
		TextView description;
		TextView distance;
		ImageView icon;
	}
}
