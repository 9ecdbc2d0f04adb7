/*
 * Binds transaction records into list rows of date, amount, type and place, and can turn the
 * amount into a link to a detail screen. getView reuses or inflates the row and caches its text
 * views in a holder kept in the view tag. It reads jysj, jye, jydd, jylb and xflsh, each in its
 * own try, and then styles the amount. Only when xflsh is non-empty and the app's package name is
 * not one of three listed names does a tap on the amount start TradeDetailActivity with that
 * xflsh.
 */
package cn.com.solvovex.mhsc.models.trade_record.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.trade_record.activity.TradeDetailActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class ListAdapter2 extends BaseAdapter {
    private BaseActivity activity;
    private DataStore data;
    private static final String TAG = "Debug_" + ListAdapter2.class.getSimpleName();

    public ListAdapter2(BaseActivity activity, DataStore data) {
        this.activity = activity;
        this.data = data;
    }
    @Override
    public int getCount() {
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
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_trade_record_list, viewGroup, false);
        }
        // The holder lives in the tag, so the four findViewById calls and autoSize happen once per
        // inflated row.
        ListViewHolder holder = (ListViewHolder)view.getTag();
        if (holder == null) {
            holder = new ListViewHolder();
            holder.dateView = (TextView)view.findViewById(R.id.txt_1);
            holder.amountView = (TextView)view.findViewById(R.id.txt_2);
            holder.typeView = (TextView)view.findViewById(R.id.txt_3);
            holder.siteView = (TextView)view.findViewById(R.id.txt_4);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        }

        DebugLog.logDebug(TAG,"message"+data.get(i));
        DataObject dataObject = data.get(i);
        String date = null;
        String amount = null;
        String site = null;
        String type = null;
        String xflsh = null;
        try {
            date = dataObject.getString("jysj");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Concatenation gives the printed form of any stored value, for example 100 as "100".
            amount = dataObject.get("jye")+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            site = dataObject.getString("jydd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            type = dataObject.getString("jylb");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            xflsh = dataObject.getString("xflsh");
        } catch (Exception e){
            e.printStackTrace();
        }
        holder.amountView.setText(amount != null?amount:"");
        holder.dateView.setText(date != null?date:"");
        holder.typeView.setText(type != null?type: "");
        holder.siteView.setText(site != null?site: "");
        // Both null and an empty xflsh count as having no detail to open.
        if(xflsh != null && !xflsh.equals("")){
            // A final copy is needed so the anonymous click listener can capture the value.
            final String xflshCopy = xflsh;
            final String appName = BaseApplication.getInstance().getPackageName();
            // The running app's package name picks the behaviour: for the three listed names, the
            // amount is drawn in the dark colour and no listener is added here.
            if(appName.equals("cn.com.solvovex.mhsc_caoxian")
                    ||appName.equals("cn.com.solvovex.mhsc_heze")){
                holder.amountView.setTextColor(Color.rgb(0x22,0x22,0x22));

            }
            else if("cn.com.solvovex.mhsc_jinan".equals(appName)){
                holder.amountView.setTextColor(Color.rgb(0x22,0x22,0x22));
            }
            else{
                // Any other package name shows the amount in the highlight colour and makes a tap
                // open the detail screen.
                holder.amountView.setTextColor(Color.rgb(0xff, 0x5b, 0x3f));
                holder.amountView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click starts TradeDetailActivity from the held activity, passing
                        // the row's xflsh under the extra key "xflsh".
                        Intent intent = new Intent(activity,TradeDetailActivity.class);
                        intent.putExtra("xflsh",xflshCopy);
                        activity.startActivity(intent);
                    }
                });}
        }else{
            // Without an xflsh, the amount is reset to the dark colour, its listener is removed
            // and it is made unclickable, because a recycled row may carry a listener from an
            // earlier record.
            holder.amountView.setTextColor(Color.rgb(0x22,0x22,0x22));
            holder.amountView.setOnClickListener(null);
            holder.amountView.setClickable(false);
        }
        return view;
    }

    private class ListViewHolder{
        TextView dateView;
        TextView amountView;
        TextView typeView;
        TextView siteView;
    }


}
