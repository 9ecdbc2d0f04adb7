/*
 * Shows one checkable row per DataObject in the given DataStore, labelled with the row's xzmc
 * value. Checking or unchecking a box adds or removes that row in a shared selection set, and
 * getSelectedItems rebuilds the checked rows from that set.
 */
package cn.com.solvovex.mhsc.feature.bank.tgpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.com.solvovex.mhsc.R;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 缴费险种列表：每行一个可勾选的险种(xzmc)，getSelectedItems 交出勾选的行
 */
public class ChoseCategoryAdapter extends BaseAdapter {
    private Context context;
    private DataStore categories;
    /**
     * Membership is by object identity rather than equals, so two rows with equal contents stay
     * distinct; the set outlives view recycling, which is why getView restores each box from it.
     */
    private Set<DataObject> selected = Collections.newSetFromMap(new IdentityHashMap<DataObject, Boolean>());

    public ChoseCategoryAdapter(Context context, DataStore categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tg_category, parent, false);
        }
        final DataObject row = categories.get(position);
        CheckBox box = (CheckBox) convertView.findViewById(R.id.cb_category);
        // A recycled view still carries the previous row's listener; clearing it first stops
        // setChecked below from adding or removing that old row.
        box.setOnCheckedChangeListener(null);
        box.setText(String.valueOf(((Map<?, ?>) row).get("xzmc")));
        box.setChecked(selected.contains(row));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(row);
                } else {
                    selected.remove(row);
                }
            }
        });
        return convertView;
    }

    public DataStore getSelectedItems() {
        DataStore items = new DataStore();
        // Walking categories rather than the set keeps the result in list order, and drops
        // selected rows that are no longer in categories.
        for (DataObject row : categories) {
            if (selected.contains(row)) {
                items.add(row);
            }
        }
        return items;
    }
}
