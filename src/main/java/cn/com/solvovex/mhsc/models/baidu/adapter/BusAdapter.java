/*
 * Lists BusInfo entries, one row per entry showing the values of getTitle, getTime_long, getLength
 * and getEnd. The first time a row view is seen, a ViewHolder holding its four text views is
 * stored in the view tag and the row is scaled once. Every call then clears the texts and rebinds
 * them for the position. A null list gives zero rows, and getItem falls back to returning the
 * position.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.baidu.bean.BusInfo;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BusAdapter extends BaseAdapter {

    private Context context;
    private List<BusInfo> buses;

    public BusAdapter(Context context, List<BusInfo> buses) {
        this.context = context;
        this.buses = buses;
    }

    @Override
    public int getCount() {
        return null != buses ? buses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // When no list was supplied this returns the position as a boxed Integer instead of a
        // BusInfo.
        return null != buses ? buses.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bus_list, parent, false);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.length = (TextView) convertView.findViewById(R.id.tv_length);
            holder.description = (TextView) convertView.findViewById(R.id.tv_desc);

            // Scaling happens once per new row view, since a recycled view already carries its
            // holder and skips this branch.
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }
        holder.title.setText("");
        holder.time.setText("");
        holder.length.setText("");
        holder.description.setText("");

        // buses is read without a null check; with a null list getCount returns 0, so the list
        // view asks for no positions.
        BusInfo busInfo = buses.get(position);
        String title = busInfo.getTitle();
        String time = busInfo.getTime_long();
        String length = busInfo.getLength();
        String desc = busInfo.getEnd();

        // Concatenating "" turns a null field into the literal text "null": a route with no length
        // shows "null" in that field.
        holder.title.setText(title + "");
        holder.time.setText(time + "");
        holder.length.setText(length + "");
        holder.description.setText(desc + "");
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView time;
        TextView length;
        TextView description;
    }
}
