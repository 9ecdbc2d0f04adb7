/*
 * Binds transaction records from a DataStore into rows showing date, amount, payment type and
 * place, plus an income reason line. getView inflates the row layout only when no view is recycled
 * and keeps the views in a holder stored in the tag. It reads jysj, jye, jydd, jylb and sryy, each
 * in its own try, so one failing field leaves only that text blank. The payment type then decides
 * whether the reason line is shown.
 */
package cn.com.solvovex.mhsc.models.trade_record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class ItemAdapter extends BaseAdapter{
    private BaseActivity activity;
    private DataStore data;
    private static final String TAG = "Debug_" + ItemAdapter.class.getSimpleName();

    public ItemAdapter(BaseActivity activity, DataStore data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // With no store the count is 0, so the list shows no rows.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_transaction_record_item, viewGroup, false);

        }
        // The holder is read from the tag rather than tied to the null check above, because a
        // recycled view already has one; autoSize then runs only for views being set up for the
        // first time.
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();

        if (holder == null) {
            holder = new ItemViewHolder();
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_transaction_amount);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_payment_type);
            holder.siteView = (TextView) convertView.findViewById(R.id.tv_trading_site);
            holder.incomeLayout = (LinearLayout) convertView.findViewById(R.id.ll_income_why);
            holder.incomeView = (TextView) convertView.findViewById(R.id.tv_income_why);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        DebugLog.logDebug(TAG,"message"+data.get(i));
        DataObject dataObject = data.get(i);
        String date = null;
        String amount = null;
        String site = null;
        String type = null;
        String reason = null;
        String xflsh = null;
        try {
            date = dataObject.getString("jysj");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Read with get and concatenated, so any stored value, number or text, becomes its
            // printed form, for example 25.5 as "25.5".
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
            reason = dataObject.getString("sryy");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            xflsh = dataObject.getString("xflsh");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All four texts are set on each bind so a recycled row drops the previous record's
        // values.
        holder.amountView.setText(amount != null ? amount : "");
        holder.dateView.setText(date != null ? date : "");
        holder.typeView.setText(type != null ? type : "");
        holder.siteView.setText(site != null ? site : "");

        // Expense entries have no income reason to show
        if (type != null && type.contains("支出")) {
            holder.incomeLayout.setVisibility(View.GONE);
        } else {
            // Both branches set the visibility, because a recycled row may arrive hidden from an
            // earlier expense entry. A null type also lands here and shows the reason, which is
            // blank if sryy is missing.
            holder.incomeLayout.setVisibility(View.VISIBLE);
            holder.incomeView.setText(reason != null ? reason : "");
        }

        return convertView;
    }

    /**
     * Found once per inflated row and reused on every later bind of that view.
     */
    private class ItemViewHolder {
        TextView dateView;
        TextView amountView;
        TextView typeView;
        TextView siteView;
        TextView incomeView;
        LinearLayout incomeLayout;
    }
}
