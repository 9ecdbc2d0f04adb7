/*
 * Adapts a list of BusBean routes to the bus query ListView, one row per bus showing its name and
 * line. The list reference passed in is held directly, so the owning activity can add or clear
 * entries and then call notifyDataSetChanged to refresh. getView reuses recycled rows and caches a
 * BusHolder in each row's tag, so view lookups run once per inflated row.
 */
package cn.com.solvovex.mhsc.models.bus_query.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bus_query.bean.BusBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BusQueryListAdapter extends BaseAdapter {
    private String logTag = "Debug_" + BusQueryListAdapter.class.getSimpleName();

    private BaseActivity activity;
    private ArrayList<BusBean> buses;//公交列表

    public BusQueryListAdapter(BaseActivity activity, ArrayList<BusBean> buses) {
        this.activity = activity;
        this.buses = buses;
    }

    @Override
    public int getCount() {
        if (buses != null) {
            return buses.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (buses != null) {
            return buses.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list, not a particular bus.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusBean bus = buses.get(position);

        View currentView = convertView;
        if (currentView == null) {
            currentView = LayoutInflater.from(activity).inflate(R.layout.item_bus_query_list, parent, false);
            AutoUtils.auto(currentView);
        }

        // A recycled row already carries its holder in the tag; a freshly inflated row gets a new
        // holder, stored for later reuse.
        BusHolder holder = (BusHolder) currentView.getTag();
        if (holder == null) {
            holder = new BusHolder(currentView);
            currentView.setTag(holder);
        }
        holder.tvBusName.setText(bus.getBusName());
        holder.tvBusLine.setText(bus.getBusLine());
        return currentView;
    }

    class BusHolder {
        @BindView(R.id.tv_bus_name)
        TextView tvBusName;
        @BindView(R.id.tv_bus_line)
        TextView tvBusLine;

        public BusHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
