/*
 * Feeds a list of detail rows from a DataStore, one row per entry, showing name, count, unit price
 * and total. getView inflates the row layout only when no view is recycled and caches its four
 * text views in a holder kept in the view tag. It then reads the entry's xm, sl, dj and zje
 * fields, each inside its own try, so a missing or bad field blanks only that cell.
 */
package cn.com.solvovex.mhsc.models.trade_record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class DetailAdapter2 extends BaseAdapter {
    private BaseActivity activity;
    private DataStore data;
    private static final String TAG = "Debug_" + DetailAdapter2.class.getSimpleName();

    public DetailAdapter2(BaseActivity activity, DataStore data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null store gives an empty list instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data != null ? data.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_trade_record_detail, viewGroup, false);
        }
        // A recycled view already carries its holder, so the lookups and autoSize run once per
        // inflated view.
        DetailViewHolder holder = (DetailViewHolder) view.getTag();

        if (holder == null) {
            holder = new DetailViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.txt_1);
            holder.countView = (TextView) view.findViewById(R.id.txt_2);
            holder.totalView = (TextView) view.findViewById(R.id.txt_4);
            holder.priceView = (TextView) view.findViewById(R.id.txt_3);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        }

        DebugLog.logDebug(TAG,"message"+data.get(i));
        DataObject dataObject = data.get(i);
        String name = null, count = null, total = null, price = null;
        try {
            name = dataObject.getString("xm");
        } catch (Exception e) {
            e.printStackTrace();
        }try {
            // Passes 0 as the fallback for sl, so with that fallback the cell reads "0" rather
            // than blank.
            count = dataObject.getInt("sl",0) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }try {
            // Doubles become text the way Java prints them, so 12.5 shows as "12.5" and 3 shows as
            // "3.0".
            price = dataObject.getDouble("dj") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }try {
            total = dataObject.getDouble("zje") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every cell is set on each bind, with nulls turned into blanks, so a reused row never
        // keeps the previous entry's values.
        holder.countView.setText(count != null ? count : "");
        holder.nameView.setText(name != null ? name : "");
        holder.totalView.setText(total != null ? total : "");
        holder.priceView.setText(price != null ? price : "");

        return view;
    }

    private class DetailViewHolder {
        TextView nameView;
        TextView priceView;
        TextView countView;
        TextView totalView;
    }
}
