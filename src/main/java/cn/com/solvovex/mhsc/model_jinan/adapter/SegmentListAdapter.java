/*
 * Backs a vertical list of SegmentBean rows, each inflated from item_verticalsegment and showing
 * the bean's class name. The title lookup is cached in a SegmentViewHolder set as the row's tag,
 * so a recycled row only has its text rebound.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.model.SegmentBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Desc 垂直导航列表的adapter
 */
public class SegmentListAdapter extends BaseAdapter {

    private ArrayList<SegmentBean> segments;

    private LayoutInflater inflater;

    /**
     * segments may be null; the list then shows no rows.
     */
    public SegmentListAdapter(ArrayList<SegmentBean> segments, Context c) {

        this.segments = segments;

        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {

        int s = 0;

        if (segments != null) {
            s = segments.size();
        }
        return s;
    }

    @Override
    public Object getItem(int position) {

        // With a null list the boxed position is returned instead of a bean.
        Object s = position;

        if (segments != null) {
            s = segments.get(position);
        }
        return s;
    }

    @Override
    public long getItemId(int position) {

        // Ids are positions, so they shift when the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SegmentBean segment = segments.get(position);

        if (null == convertView) {

            convertView = inflater.inflate(R.layout.item_verticalsegment, parent, false);
        }

        // A newly inflated view has no tag yet; its holder is built once and then travels with the
        // view.
        SegmentViewHolder holder = (SegmentViewHolder) convertView.getTag();

        if (null == holder) {

            holder = new SegmentViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.tv_item_verticalsegment_title);

            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_item_verticalsegment_bg);

            // Scales each inflated row to the screen once, before the holder is cached.
            AutoUtils.autoSize(convertView);

            convertView.setTag(holder);
        }

        holder.title.setText(segment.getClassName());

        return convertView;
    }

    class SegmentViewHolder {

        TextView title;

    }
}
