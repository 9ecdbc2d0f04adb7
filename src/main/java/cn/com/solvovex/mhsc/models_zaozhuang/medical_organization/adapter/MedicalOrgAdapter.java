/*
 * Binds a list of medical institution rows to a ListView. getView reuses a recycled row when one
 * is given, inflating only otherwise, and sets name, level, address and phone from the item at
 * that position.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.bean.MedicalOrgItemBean;

import java.util.List;

/**
 * 定点医疗机构列表的行：名称、级别、地址、电话
 */
public class MedicalOrgAdapter extends BaseAdapter {
    private Context context;
    private List<MedicalOrgItemBean> items;

    public MedicalOrgAdapter(Context context, List<MedicalOrgItemBean> items) {
        this.context = context;
        // The list is held, not copied, so changes to it show only after notifyDataSetChanged; it
        // must not be null, as getCount calls size on it.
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_medical_org_zz, parent, false);
        }
        // All four texts are set on every call, so a reused row never keeps another item's values.
        MedicalOrgItemBean item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_level)).setText(item.getYyjb());
        ((TextView) view.findViewById(R.id.tv_address)).setText(item.getAddress());
        ((TextView) view.findViewById(R.id.tv_tell)).setText(item.getTel());
        return view;
    }
}
