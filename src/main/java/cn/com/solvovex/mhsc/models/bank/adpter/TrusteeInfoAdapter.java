/*
 * Renders InfoBaseDatg items as item_trutee_info rows. Each row shows the name xzmc as the title,
 * the amount formatted by MoneyFormatter, jfbl as it is, and start and end year-months converted
 * from the "yyyyMM" pattern to "yyyy.MM". The holder cached in the view tag keeps the five text
 * views. Every field is cleared before binding, so a recycled view never shows stale values.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.InfoBaseDatg;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TrusteeInfoAdapter extends BaseAdapter {

    private Context context;
    private List<InfoBaseDatg> items;

    public TrusteeInfoAdapter(Context context, List<InfoBaseDatg> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty count for a null list keeps getView, which reads items without a null check,
        // from being called.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trutee_info, parent, false);
        }

        TrusteeInfoViewHolder holder = (TrusteeInfoViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new TrusteeInfoViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.jnje = (TextView) convertView.findViewById(R.id.txt_jnje);
            holder.jnbl = (TextView) convertView.findViewById(R.id.txt_jnbl);
            holder.startTime = (TextView) convertView.findViewById(R.id.txt_start_time);
            holder.endTime = (TextView) convertView.findViewById(R.id.txt_end_time);
            convertView.setTag(holder);
            // Sizing runs once per inflated view, at the same moment the holder is created.
            AutoUtils.autoSize(convertView);
        }

        String title = "";
        String jnje = "";
        String jnbl = "";
        String startTime = "";
        String endTime = "";

        // All five views are blanked first, so a null item still yields an empty row instead of
        // the previous row's contents.
        holder.title.setText("");
        holder.jnje.setText("");
        holder.jnbl.setText("");
        holder.startTime.setText("");
        holder.endTime.setText("");

        InfoBaseDatg info = items.get(position);

        // When an element is null, the row stays blank after the clearing above.
        if (info != null) {

            // formatMoneyOrZero is used for the amount, while jfbl goes to its view unformatted.
            jnje = MoneyFormatter.formatMoneyOrZero(info.getJe());
            jnbl = info.getJfbl();
            // Both year-month fields use the same input and output patterns, so the two dates
            // always display in the same style.
            startTime = AppDateUtils.convertDateString(info.getQsny(), "yyyyMM", "yyyy.MM");
            endTime = AppDateUtils.convertDateString(info.getZzny(), "yyyyMM", "yyyy.MM");
            title = info.getXzmc();
            holder.title.setText(title);
            holder.jnje.setText(jnje);
            holder.jnbl.setText(jnbl);
            holder.startTime.setText(startTime);
            holder.endTime.setText(endTime);
        }

        return convertView;
    }


    class TrusteeInfoViewHolder {
        TextView title;
        TextView jnje;
        TextView jnbl;
        TextView startTime;
        TextView endTime;
    }
}
