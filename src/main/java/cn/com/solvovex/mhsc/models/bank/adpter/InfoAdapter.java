/*
 * Lists InfoBase entries in a list view, one row each. A row shows the category, the start and end
 * month, the person count and three amounts formatted by MoneyFormatter.formatMoneyWithYuan. Row
 * views are recycled with a cached holder, and every bind first blanks all seven texts and then
 * writes the new values.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.InfoBase;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 费款所属期列表小分类信息
 */
public class InfoAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows.
     */
    private Context context;
    /**
     * May be null, which gives a count of 0 and makes getItem return the boxed position instead of
     * an entry.
     */
    private List<InfoBase> infoList;

    public InfoAdapter(Context context, List<InfoBase> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        return infoList != null ? infoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infoList != null ? infoList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_info, parent, false);
        }

        InfoViewHolder holder = (InfoViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new InfoViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.startTime = (TextView) convertView.findViewById(R.id.txt_start_time);
            holder.endTime = (TextView) convertView.findViewById(R.id.txt_end_time);
            holder.personCount = (TextView) convertView.findViewById(R.id.txt_jnrs);
            holder.payer = (TextView) convertView.findViewById(R.id.txt_jnzr);
            holder.lateFee = (TextView) convertView.findViewById(R.id.txt_znj);
            holder.total = (TextView) convertView.findViewById(R.id.txt_hj);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // Every field is cleared before any value is read, so the row holds no recycled text while
        // the new values are fetched; the writes below set all seven again.
        holder.title.setText("");
        holder.startTime.setText("");
        holder.endTime.setText("");
        holder.personCount.setText("");
        holder.payer.setText("");
        holder.lateFee.setText("");
        holder.total.setText("");

        // Dates are shown exactly as stored, without the pattern conversion used for company rows,
        // and the person count is not formatted.
        InfoBase info = infoList.get(position);
        String name = info.getJflb();
        String start = info.getQsny();
        String end = info.getZzny();
        String person = info.getJfrs();
        // The paid amount, late fee and total use formatMoneyWithYuan, a different helper from the
        // formatMoneyOrZero used in the company list.
        String payer = MoneyFormatter.formatMoneyWithYuan(info.getJfje());
        String lateFee = MoneyFormatter.formatMoneyWithYuan(info.getZnj());
        String total = MoneyFormatter.formatMoneyWithYuan(info.getHj());

        holder.title.setText(name);
        holder.startTime.setText(start);
        holder.endTime.setText(end);
        holder.personCount.setText(person);
        holder.payer.setText(payer);
        holder.lateFee.setText(lateFee);
        holder.total.setText(total);

        return convertView;
    }

    class InfoViewHolder {
        TextView title;
        TextView startTime;
        TextView endTime;
        TextView personCount;
        TextView payer;
        TextView lateFee;
        TextView total;
    }
}
