/*
 * Binds a list of card transaction records to list rows, one row per record, each showing trade
 * time, amount, place and type in four text views. getView reuses recycled rows and caches their
 * text views in a ViewHolder kept as the row's tag, so the lookups run once per inflated row.
 * Every field is cleared before it is filled, so a reused row never keeps text from an earlier
 * record when the new record has null values.
 */
package cn.com.solvovex.mhsc.models.creditcardrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.credit_card_record.bean.CardRecordData;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CreditCardRecordAdapter extends BaseAdapter {

    private List<CardRecordData> records;
    private Context context;

    public CreditCardRecordAdapter(Context context, List<CardRecordData> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any position in that case.
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed position rather than a record.
        return records != null ? records.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_creditcard, parent, false);
        }
        // A freshly inflated row has no tag yet, so the holder is built and stored once; later
        // binds of the same row skip the findViewById calls.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.tradeTimeTv = convertView.findViewById(R.id.txt_jysj);
            holder.amountTv = convertView.findViewById(R.id.txt_jye);
            holder.merchantTv = convertView.findViewById(R.id.txt_jydd);
            holder.typeTv = convertView.findViewById(R.id.txt_szlx);
            convertView.setTag(holder);
            // Screen scaling is applied only when the holder is first created, not on every rebind
            // of a recycled row.
            AutoUtils.autoSize(convertView);
        }

        // Clearing first matters for recycled rows: a null field in this record would otherwise
        // leave the previous record's text visible.
        holder.tradeTimeTv.setText("");
        holder.amountTv.setText("");
        holder.merchantTv.setText("");
        holder.typeTv.setText("");

        // The list is non-null here, because getCount returned more than zero rows.
        CardRecordData bean = records.get(position);
        DebugLog.logDebug("Debug_CreditCardAdapter", "bean:" + bean);
        if (bean != null) {
            String tradeTime = bean.getJysj();
            if (tradeTime != null) {
                // Only the trade time is reformatted through normalizeDate; the other three fields
                // are shown exactly as received.
                String jysjTxt = AppDateUtils.normalizeDate(tradeTime);
                holder.tradeTimeTv.setText(jysjTxt);
                DebugLog.logDebug("Debug_CreditCardAdapter", "jysjTxt:" + bean.getJysj());
            }

            String amount = bean.getJye();
            if (amount != null) {
                holder.amountTv.setText(amount);
            }

            String merchant = bean.getJydd();
            if (merchant != null) {
                holder.merchantTv.setText(merchant);
            }

            String type = bean.getJylb();
            if (type != null) {
                holder.typeTv.setText(type);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tradeTimeTv;
        TextView amountTv;
        TextView merchantTv;
        TextView typeTv;
    }
}
