/*
 * List adapter for catalogue search results. It keeps the caller's list, reports its size, and
 * fills one row per item with name, code, spec and unit, price and ratio.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_treatment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.medical_treatment.bean.MedicalTreatmentItemBean;

import java.util.List;

/**
 * 医保目录查询结果的行
 */
public class MedicalTreatmentAdapter extends BaseAdapter {
    private final Context context;
    private final List<MedicalTreatmentItemBean> items;

    public MedicalTreatmentAdapter(Context context, List<MedicalTreatmentItemBean> items) {
        this.context = context;
        // The list is stored by reference, not copied, so the caller's later changes appear when
        // the list view refreshes.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes if it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled view is given. Every text view is set again below, so a
        // recycled row keeps no old text.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_medical_treatment, parent, false);
        }
        MedicalTreatmentItemBean item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getXmmc());
        ((TextView) view.findViewById(R.id.tv_code)).setText(item.getXmbm());
        ((TextView) view.findViewById(R.id.tv_spec)).setText(item.getGg() + " " + item.getDw());
        ((TextView) view.findViewById(R.id.tv_price)).setText(item.getJg());
        ((TextView) view.findViewById(R.id.tv_ratio)).setText(item.getZfbl());
        return view;
    }
}
