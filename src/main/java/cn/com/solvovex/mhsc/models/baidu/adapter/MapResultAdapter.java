/*
 * Lists MapInfo results as rows with name, address and distance, using the same row layout as the
 * area list. Each row view stores a ViewHolder with three text views in its tag. Every getView
 * call clears those texts and binds the entry at the position. A null list is shown as empty, and
 * getItem then returns the position instead of an entry.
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
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MapResultAdapter extends BaseAdapter {

    private Context context;
    private List<MapInfo> mapInfos;

    private String[] labels;

    public MapResultAdapter(Context context, List<MapInfo> mapInfos, String[] labels, int[] icons) {
        this.labels = labels;
        this.context = context;

        this.mapInfos = mapInfos;
    }

    @Override
    public int getCount() {
        return null != mapInfos ? mapInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list, the boxed position is returned instead of a MapInfo.
        return null != mapInfos ? mapInfos.get(position) : position;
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
            ImageView icon = (ImageView) convertView.findViewById(R.id.img_position);

            // Scaling runs once per new row view, since the holder branch is entered only before
            // the tag is set.
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        // Texts are cleared before binding, so a recycled row shows only this position's values.
        holder.title.setText("");
        holder.description.setText("");
        holder.distance.setText("");

        // mapInfos is read without a null check; with a null list getCount is 0, so the list view
        // requests no position.
        MapInfo mapInfo = mapInfos.get(position);
        String title = mapInfo.getName();
        String desc = mapInfo.getAddress();
        String dist = mapInfo.getDistance();
        // Appending "" turns a null field into the text "null": a result without a distance shows
        // "null" in that field.
        holder.title.setText(title + "");
        holder.description.setText(desc + "");
        holder.distance.setText(dist + "");

        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView description;
        TextView distance;
    }
}
