/*
 * Binds MedicareDrugDirectoryBean entries to rows of drug name, rate, limit price and reference
 * price, using a recycled row and a ViewHolder stored in its tag. Every bind clears the four views
 * first. It then writes only the values for which StringUtils2.isEmptyOrNull returns false.
 */
package cn.com.solvovex.mhsc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.bean.MedicareDrugDirectoryBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MedicareDrugAdapter extends BaseAdapter {
    private Context context;
    private List<MedicareDrugDirectoryBean> items;

    public MedicareDrugAdapter(Context context, List<MedicareDrugDirectoryBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        // With a null list the adapter reports no rows.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_medical_drag, viewGroup, false);
        }

        // A view fresh from the inflater carries no tag, so its four text views are found and
        // AutoUtils sizing is applied once; a recycled view returns the stored holder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_medical_name);
            holder.rateView = (TextView) convertView.findViewById(R.id.txt_rate);
            holder.limitPriceView = (TextView) convertView.findViewById(R.id.txt_limit_price);
            holder.referencePriceView = (TextView) convertView.findViewById(R.id.txt_reference_price);

            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        // The reset comes before binding so a recycled row cannot show a prior drug's values in
        // fields this item leaves empty.
        holder.nameView.setText("");
        holder.rateView.setText("");
        holder.limitPriceView.setText("");
        holder.referencePriceView.setText("");

        MedicareDrugDirectoryBean item = items.get(i);
        // A null entry leaves the row blank. The name comes from getYpqc, and rate, limit price
        // and reference price come from getSxzfbl, getXj and getCkj.
        if (null != item) {
            String name = item.getYpqc();
            String rate = item.getSxzfbl();
            String limitPrice = item.getXj();
            String referencePrice = item.getCkj();
            // Each value is set only when StringUtils2.isEmptyOrNull returns false, so missing
            // values keep the blank from the reset.
            if (!StringUtils2.isEmptyOrNull(name)) {
                holder.nameView.setText("" + name);
            }
            if (!StringUtils2.isEmptyOrNull(rate)) {
                holder.rateView.setText("" + rate);
            }
            if (!StringUtils2.isEmptyOrNull(limitPrice)) {
                holder.limitPriceView.setText("" + limitPrice);
            }
            if (!StringUtils2.isEmptyOrNull(referencePrice)) {
                holder.referencePriceView.setText("" + referencePrice);
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView rateView;
        TextView limitPriceView;
        TextView referencePriceView;
    }
}
