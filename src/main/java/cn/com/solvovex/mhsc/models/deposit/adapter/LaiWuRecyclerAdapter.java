/*
 * Shows a list of LWTypeDetailBean groups. Each row holds a period text, a name and a three-column
 * grid of that group's LWjfjsBean options, drawn by a fresh LaiWuInnerAdapter. Tapping an
 * unselected option clears every option in the same group, marks the tapped one and refreshes the
 * whole outer list, which rebinds each row with a new inner adapter reading the updated flags.
 * After such a tap, exactly one option in that group is selected, and other groups are untouched.
 */
package cn.com.solvovex.mhsc.models.deposit.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.deposit.bean.LWTypeDetailBean;
import cn.com.solvovex.mhsc.models.deposit.bean.LWjfjsBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LaiWuRecyclerAdapter extends RecyclerView.Adapter<LaiWuRecyclerAdapter.VH> {

    /**
     * Holds only the inner adapter of the most recently bound row; every bind overwrites it.
     */
    private LaiWuInnerAdapter innerAdapter;


    private List<LWTypeDetailBean> groups;

    public LaiWuRecyclerAdapter(List<LWTypeDetailBean> list) {
        this.groups = list;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        LWTypeDetailBean bean = groups.get(position);
        // The start and end values are joined with a dash, so "A" and "B" show as "A-B".
        holder.dateTv.setText(bean.getJfqsny() + "-" + bean.getJfzzny());
        holder.nameTv.setText(bean.getXzmc());
        // A new inner adapter is built on each bind, so rebinding after notifyDataSetChanged is
        // what redraws the grid with the current selection flags.
        RecyclerView.Adapter childAdapter = new LaiWuInnerAdapter(bean.getJfjsarr());
        innerAdapter = (LaiWuInnerAdapter) childAdapter;
        holder.childRv.setAdapter(childAdapter);
        innerAdapter.setOnitemClickListener(new LaiWuInnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LWjfjsBean bean) {
                // Looks up the group by the position captured at bind time. Tapping an option that
                // is already selected changes nothing and skips the refresh.
                List<LWjfjsBean> childItems = groups.get(position).getJfjsarr();
                if (!bean.isSelect()) {
                    for (int i = 0; i < childItems.size(); i++) {
                        childItems.get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    // Refreshes the outer adapter rather than the inner one, because each rebind
                    // creates new inner adapters from the updated beans.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.laiwu_item_select_type, parent, false);
        return new VH(itemView);
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.rv_child)
        RecyclerView childRv;

        public VH(View itemView) {
            super(itemView);
            // childRv can be used below only because this bind ran first.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            // Three options per row; auto-measure lets the nested grid take its content height
            // inside the outer row.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            layoutManager.setAutoMeasureEnabled(true);
            childRv.setLayoutManager(layoutManager);
        }
    }
}
