/*
 * Read-only list adapter that shows one row per entry of the given DataStore: a name, a start-end
 * month range and an amount, each read from the row's map by key.
 */
package cn.com.solvovex.mhsc.feature.bank.tgpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

import com.solvovex.framework.util.DataStore;

import java.util.Map;

/**
 * 应缴明细：每行一个险种的名称(xzmc)、起止年月(qsny-zzny)和金额(je)
 */
public class ShouldPayAdapter extends BaseAdapter {
    private Context context;
    private DataStore details;

    public ShouldPayAdapter(Context context, DataStore details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused views are refilled in full below, so no text from a previous row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tg_should_pay, parent, false);
        }
        // A missing key prints as the text null, because both String.valueOf and string
        // concatenation render null that way; for example, a qsny of 202301 with no zzny shows
        // 202301-null.
        Map<String, Object> row = details.get(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(String.valueOf(row.get("xzmc")));
        ((TextView) convertView.findViewById(R.id.txt_date_range)).setText(row.get("qsny") + "-" + row.get("zzny"));
        ((TextView) convertView.findViewById(R.id.txt_money)).setText(String.valueOf(row.get("je")));
        return convertView;
    }
}
