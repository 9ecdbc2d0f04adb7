/*
 * Shows identify query results in a RecyclerView, one row per IdentifyResultBean.
 * onCreateViewHolder inflates item_identify_result, scales it with AutoUtils and wraps it in an
 * IdentifyHolder, whose constructor binds the row views; onBindViewHolder then copies five text
 * fields of the bean at that position into those views and hides the divider only on the last row.
 */
package cn.com.solvovex.mhsc.models.life_identify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.life_identify.bean.IdentifyResultBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Description 认证查询结果列表adapter
 */
public class IdentifyQueryAdapter extends RecyclerView.Adapter<IdentifyQueryAdapter.IdentifyHolder> {

    private String tag = "Debug_" + IdentifyQueryAdapter.class.getSimpleName();
    private ArrayList<IdentifyResultBean> beans;
    private BaseActivity activity;

    public IdentifyQueryAdapter(BaseActivity activity, ArrayList<IdentifyResultBean> beans) {
        this.activity = activity;
        // The caller's list is kept itself, not copied; a null list is allowed and counts as zero
        // rows.
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(IdentifyHolder holder, int position) {
        IdentifyResultBean bean = beans.get(position);
        holder.tvIdentifyDyState.setText(bean.getDyff_state());
        holder.tvIdentifyState.setText(bean.getState());
        // getTime formats the stored time and writes the result back into the bean, so each bind
        // passes the text through normalizeDate again.
        holder.tvIdentifyTime.setText(bean.getTime());
        holder.tvIdentifyTitle.setText(bean.getTitle());
        holder.tvIdentifyYear.setText(bean.getYear());

        // 最后一条数据不显示分割线
        if (position == beans.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public IdentifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row use the parent's layout
        // params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_identify_result, parent, false);
        IdentifyHolder holder = new IdentifyHolder(view);
        AutoUtils.auto(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    class IdentifyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_identify_title)
        TextView tvIdentifyTitle;
        @BindView(R.id.tv_identify_year)
        TextView tvIdentifyYear;
        @BindView(R.id.tv_identify_state)
        TextView tvIdentifyState;
        @BindView(R.id.tv_identify_dy_state)
        TextView tvIdentifyDyState;
        @BindView(R.id.tv_identify_time)
        TextView tvIdentifyTime;
        @BindView(R.id.view_divider)
        View viewDivider;

        public IdentifyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
