/*
 * Shows OutpatientQueryActivity.Outpatient items in a RecyclerView. Each row sets its two text
 * views from the item's getJblbmc and getJbmc values. The list is held by reference, and its size
 * is read on every getItemCount call, so the adapter reflects whatever the caller has put in it.
 */
package cn.com.solvovex.mhsc.models_taian_medical.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian_medical.activity.OutpatientQueryActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class OutpatientQueryAdapter extends RecyclerView.Adapter<OutpatientQueryAdapter.OutpatientHolder> {
    private BaseActivity context;
    private List<OutpatientQueryActivity.Outpatient> items;

    public OutpatientQueryAdapter(BaseActivity context, List<OutpatientQueryActivity.Outpatient> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(OutpatientHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // values.
        holder.tv_jblb.setText(items.get(position).getJblbmc());
        holder.tv_jbmc.setText(items.get(position).getJbmc());
    }

    @Override
    public OutpatientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached, because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_outpatient, parent, false);
        return new OutpatientHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class OutpatientHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jblb)
        TextView tv_jblb;
        @BindView(R.id.layout_root)
        LinearLayout layoutroot;
        @BindView(R.id.tv_jbmc)
        TextView tv_jbmc;

        public OutpatientHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
