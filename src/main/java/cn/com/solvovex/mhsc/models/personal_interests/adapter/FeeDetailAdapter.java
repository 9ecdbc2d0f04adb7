/*
 * Lists fee items as name and amount pairs, taken as raw strings from each `FeeDetailBean`. A
 * row's two text views are found once and kept in a holder in the row's tag, so recycled rows
 * reuse them. Each bind also writes a debug log entry for its position.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FeeDetailAdapter extends BaseAdapter {
    private Context context;
    private List<FeeDetailBean> items;

    public FeeDetailAdapter(Context context, List<FeeDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        return items != null?items.get(position):position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with the constructor's context, not the parent's, and is not
            // attached to the parent, because the list attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_amount_detail, parent, false);
        }
        AmountViewHolder holder = (AmountViewHolder) convertView.getTag();
        // Only a row without a tag (a new one) gets a holder, its view lookups and the `autoSize`
        // scaling, so these steps are not repeated when a row is recycled.
        if (holder == null) {
            holder = new AmountViewHolder();
            holder.nameTxt = (TextView) convertView.findViewById(R.id.txt_name);
            holder.moneyTxt = (TextView) convertView.findViewById(R.id.txt_money);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // The name and amount are shown as received, with no money formatting or unit, unlike the
        // other adapters here.
        String name = items.get(position).getJfxmmc();
        String amount = items.get(position).getJe();
        holder.nameTxt.setText(name);
        holder.moneyTxt.setText(amount);
        // Logs the position and the bean's string form every time a row is bound.
        DebugLog.logDebug("debug_adapter","data:"+position+"-"+items.get(position));
        return convertView;
    }

    class AmountViewHolder {
        TextView nameTxt;
        TextView moneyTxt;
    }
}
