/*
 * Displays DesignatedMedicalInstitutionsBean entries as rows of name, type and address text.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag. It then clears all
 * three fields and fills only those the bean supplies.
 */
package cn.com.solvovex.mhsc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.bean.DesignatedMedicalInstitutionsBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MedicalInstitutionAdapter extends BaseAdapter {
    private Context context;
    private List<DesignatedMedicalInstitutionsBean> items;

    public MedicalInstitutionAdapter(Context context, List<DesignatedMedicalInstitutionsBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_des_medical_institutions, viewGroup, false);
        }

        // Only a newly inflated view lacks a holder; in that case the three lookups and AutoUtils
        // sizing run once, and the holder is stored for reuse.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.typeView = (TextView) convertView.findViewById(R.id.txt_type);
            holder.addressView = (TextView) convertView.findViewById(R.id.txt_address);

            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        // Clearing first matters because a recycled row still shows the previous item's text, and
        // a null field here would otherwise leave that stale text visible.
        holder.nameView.setText("");
        holder.typeView.setText("");
        holder.addressView.setText("");

        DesignatedMedicalInstitutionsBean item = items.get(i);
        // A null bean leaves the row blank. Otherwise getYljgdz fills the address, getYljglx the
        // type and getYljgmc the name, each only when non-null.
        if (null != item) {
            String address = item.getYljgdz();
            String type = item.getYljglx();
            String name = item.getYljgmc();

            if (null != address) {
                holder.addressView.setText(address);
            }
            if (null != type) {
                holder.typeView.setText(type);
            }
            if (null != name) {
                holder.nameView.setText(name);
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView typeView;
        TextView addressView;
    }
}
