/*
 * ListView adapter over a list of contracts supplied by the caller. getView inflates
 * item_contract_list only when no recycled view is offered, caches its two text views in a
 * ViewHolder stored as the view's tag, then fills the name and either the position or the
 * department, depending on a flag fixed at construction. The list is kept by reference, so the
 * caller's later changes show after notifyDataSetChanged.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ContractList;

import java.util.List;

public class ContractListAdapter extends BaseAdapter {

    private Context context;
    private List<ContractList.Contract> contracts;
    /**
     * Set only in the constructor; there is no setter, so switching modes needs a new adapter.
     */
    private boolean showPosition;

    public ContractListAdapter(Context context, List<ContractList.Contract> contracts, boolean showPosition) {
        this.context = context;
        this.contracts = contracts;
        this.showPosition = showPosition;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return contracts.size();
    }

    @Override
    public ContractList.Contract getItem(int position) {
        return contracts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // New rows are built only here; the holder is saved as the tag so later binds of this
            // view skip findViewById.
            view = View.inflate(context, R.layout.item_contract_list, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.departmentView = (TextView) view.findViewById(R.id.tv_department);
            view.setTag(holder);
        } else {
            // Every view this adapter returns was created in the branch above, so a recycled view
            // always carries a ViewHolder tag.
            holder = (ViewHolder) view.getTag();
        }
        ContractList.Contract contract = contracts.get(i);
        holder.nameView.setText(contract.getName());
        // Second line shows the position instead of the department when requested
        if (showPosition) {
            holder.departmentView.setText(contract.getPosition());
        } else {
            holder.departmentView.setText(contract.getDepartment());
        }
        return view;
    }

    /**
     * Holds the two looked-up text views so a recycled row is rebound without searching the view
     * tree.
     */
    public static class ViewHolder {
        TextView nameView;
        TextView departmentView;
    }
}
