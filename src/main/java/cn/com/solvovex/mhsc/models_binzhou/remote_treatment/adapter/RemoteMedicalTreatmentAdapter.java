/*
 * Lists RemoteMedicalInfoBean records in a RecyclerView, with six text fields per row.
 * onCreateViewHolder inflates the row and builds a VH, which binds its six TextViews by id.
 * onBindViewHolder copies six getters of the bean at the given position into those views. The
 * adapter keeps the caller's list and sets no click handling, so its rows only display data.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.RemoteMedicalInfoBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RemoteMedicalTreatmentAdapter extends RecyclerView.Adapter<RemoteMedicalTreatmentAdapter.VH> {

    private List<RemoteMedicalInfoBean> items;

    public RemoteMedicalTreatmentAdapter(List<RemoteMedicalInfoBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RemoteMedicalTreatmentAdapter.VH holder, int position) {

        // Every field is overwritten on each bind, so a recycled row never shows the previous
        // record's values. The bean is fetched from the list once per field.
        holder.startDateTv.setText(items.get(position).getQsrq());
        holder.endDateTv.setText(items.get(position).getZzrq());
        holder.stateTv.setText(items.get(position).getBadjzt());
        holder.placeTv.setText(items.get(position).getJsdd());
        holder.medicalPersonnelTv.setText(items.get(position).getYlrylb());
        holder.hospitalTv.setText(items.get(position).getYymc());
    }

    @Override
    public RemoteMedicalTreatmentAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false, so the RecyclerView attaches the row itself while the row still
        // uses parent's layout params.
        View viewitem = LayoutInflater.from(context).inflate(R.layout.item_remote_medical_binzhou, parent, false);
        VH holder = new VH(viewitem);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives; a list
        // of 4 records gives 4 rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_end_date)
        TextView endDateTv;
        @BindView(R.id.tv_state)
        TextView stateTv;
        @BindView(R.id.tv_place)
        TextView placeTv;
        @BindView(R.id.tv_medical_personnel)
        TextView medicalPersonnelTv;
        @BindView(R.id.tv_hospital)
        TextView hospitalTv;

        public VH(View itemView) {
            super(itemView);
            // AutoUtils resizes the row once, when the holder is created, and not again on each
            // bind.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
