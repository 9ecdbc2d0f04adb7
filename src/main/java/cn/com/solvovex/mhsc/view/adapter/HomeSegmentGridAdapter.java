/*
 * Grid adapter that shows a title, a description and an icon for each HomeSegmentGridBean. It
 * reuses rows and caches their child views in a SegmentHolder kept as the row's tag. The child
 * views are looked up only when the tag is empty, and AutoUtils scaling is applied at that same
 * moment.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.bean.HomeSegmentGridBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeSegmentGridAdapter extends BaseAdapter {
    private static final String TAG = "Debug_" + HomeSegmentGridAdapter.class.getSimpleName();
    private List<HomeSegmentGridBean> beans;

    private Context context;

    public HomeSegmentGridAdapter(Context context, List<HomeSegmentGridBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list, the position itself is returned as the item.
        return beans != null ? beans.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_segment_gridview, parent, false);
        }
        SegmentHolder holder = (SegmentHolder) convertView.getTag();
        if (holder == null) {
            holder = new SegmentHolder();

            holder.titleTv = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descTv = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.iconIv = (ImageView) convertView.findViewById(R.id.iv_segment);

            convertView.setTag(holder);

            AutoUtils.autoSize(convertView);
        }
        final HomeSegmentGridBean bean = beans.get(position);

        // The title is hidden until a non-null bean is seen, while the icon is made visible even
        // for a null bean.
        holder.titleTv.setVisibility(View.INVISIBLE);

        holder.iconIv.setVisibility(View.VISIBLE);

        if (bean != null) {
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(bean.getName());
            holder.descTv.setText(bean.getDesc());
            LogUtils2.verbose(TAG, "setImageDrawable:" + bean.getResource());
            // The bean's resource value is used directly as a drawable resource id.
            holder.iconIv.setImageResource(bean.getResource());
        }
        return convertView;
    }

    class SegmentHolder {
        TextView titleTv;
        TextView descTv;
        ImageView iconIv;
    }
}
