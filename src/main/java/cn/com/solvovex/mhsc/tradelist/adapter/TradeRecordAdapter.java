/*
 * Adapts a DataStore of trade records to a list, one row per record, showing jysj, jye, jylb and
 * jydd in four text views. Rows are recycled: a new row view is inflated only when none is passed
 * in. The adapter keeps the DataStore it was given, so changes to it appear after
 * notifyDataSetChanged.
 */
package cn.com.solvovex.mhsc.tradelist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * 社保卡交易记录的行：交易时间、金额、交易类别、交易地点
 */
public class TradeRecordAdapter extends BaseAdapter {
    private final BaseActivity activity;
    private final DataStore records;

    public TradeRecordAdapter(BaseActivity activity, DataStore records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; all four text views are rewritten below, so no values
        // from its previous record remain.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_trade_record_dy, parent, false);
        }
        DataObject record = records.get(position);
        ((TextView) view.findViewById(R.id.txt_1)).setText(text(record, "jysj"));
        ((TextView) view.findViewById(R.id.txt_2)).setText(text(record, "jye"));
        ((TextView) view.findViewById(R.id.txt_3)).setText(text(record, "jylb"));
        ((TextView) view.findViewById(R.id.txt_4)).setText(text(record, "jydd"));
        return view;
    }

    /**
     * A missing key or a lookup exception becomes empty text, so a row never shows the word null
     * for an absent field.
     */
    private static String text(DataObject record, String key) {
        try {
            Object value = record.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (AppException e) {
            return "";
        }
    }
}
