/*
 * Binds a list of training enrolments to RecyclerView rows. Each row's TextViews are looked up
 * once in VH, and onBindViewHolder fills them from the item at that position, with a fixed Chinese
 * label in front of each value.
 */
package cn.com.solvovex.mhsc.models.trainenrol.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.trainenrol.bean.TrainItemBean;

import java.util.List;

/**
 * One row per training enrolment: major, organisation, place and time, application date, phone
 * and whether the training took place.
 */
public class TrainListAdapter extends RecyclerView.Adapter<TrainListAdapter.VH> {

    /**
     * Held by reference, not copied; the owner must call the adapter's notify methods after
     * changing it.
     */
    private final List<TrainItemBean> items;

    public TrainListAdapter(List<TrainItemBean> items) {
        this.items = items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        TrainItemBean item = items.get(position);
        holder.major.setText(item.getZymc());
        holder.org.setText("培训机构：" + item.getPxjgmc());
        holder.where.setText("培训地点：" + item.getPxd());
        holder.time.setText("培训时间：" + item.getPxsj());
        holder.applied.setText("报名时间：" + item.getSqsj());
        holder.phone.setText("联系电话：" + item.getLxdh());
        // Only the exact string "1" counts as trained; null or any other value shows 未培训, and
        // "1".equals avoids a null check.
        holder.state.setText("1".equals(item.getSfpx()) ? "已培训" : "未培训");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's seven TextViews so binding doesn't search the view tree again.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView major, org, where, time, applied, phone, state;

        VH(View v) {
            super(v);
            major = (TextView) v.findViewById(R.id.tv_major);
            org = (TextView) v.findViewById(R.id.tv_org);
            where = (TextView) v.findViewById(R.id.tv_where);
            time = (TextView) v.findViewById(R.id.tv_time);
            applied = (TextView) v.findViewById(R.id.tv_apply_time);
            phone = (TextView) v.findViewById(R.id.tv_phone);
            state = (TextView) v.findViewById(R.id.tv_state);
        }
    }
}
