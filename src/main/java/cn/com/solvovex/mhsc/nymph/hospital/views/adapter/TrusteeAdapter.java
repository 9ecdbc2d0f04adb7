/*
 * Lists Trustee entries in a RecyclerView, one name per row. onCreateViewHolder inflates a row and
 * binds its holder, and onBindViewHolder sets the name and stores the Trustee as the row view's
 * tag. No click handling is attached in this adapter.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.hospital.models.Trustee;

import java.util.ArrayList;

/**
 * 功能： 我的委托数据适配器
 *
 */

public class TrusteeAdapter extends RecyclerView.Adapter<TrusteeAdapter.TrusteeHolder> {

    private String logTag = "Debug_" + TrusteeAdapter.class.getSimpleName();

    private ArrayList<Trustee> trustees;


    public TrusteeAdapter(ArrayList<Trustee> trustees) {
        this.trustees = trustees;
    }

    @Override
    public void onBindViewHolder(TrusteeHolder holder, int position) {

        // Reached only for positions below getItemCount, so the list is non-null and the index is
        // in range here.
        Trustee trustee = trustees.get(position);

        holder.tvName.setText(trustee.getTrustName());

        // Keeps the current Trustee on the row view; on rebinding a recycled row it is
        // overwritten.
        holder.itemView.setTag(trustee);

    }

    @Override
    public TrusteeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter does not need to hold an activity.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trustees, parent, false);

        return new TrusteeHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called in that case.
        return trustees != null ? trustees.size() : 0;
    }


    class TrusteeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public TrusteeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
