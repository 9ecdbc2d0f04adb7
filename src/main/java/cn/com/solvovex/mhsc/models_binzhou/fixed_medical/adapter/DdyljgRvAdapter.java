/*
 * Shows a list of DdyljgBean records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the item_fixed_medical row and wraps it in a ViewHolder, whose constructor binds the
 * six TextViews. onBindViewHolder then fills those views with labelled text taken from the record
 * at that position. The list given to the constructor is kept by reference, not copied, so a
 * caller that changes it must notify the adapter itself.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean.DdyljgBean;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DdyljgRvAdapter extends RecyclerView.Adapter<DdyljgRvAdapter.ViewHolder> {
    private ArrayList<DdyljgBean> beans;
    private Context context;

    public DdyljgRvAdapter(ArrayList<DdyljgBean> beans) {
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        DdyljgBean bean = beans.get(i);
        // Each line is a fixed Chinese label followed by the field value through {0}.
        // MessageFormat prints a null argument as the text "null", so a record with no phone shows
        // the phone label followed by "null".
        String yljgbm = new MessageFormat("医疗机构编码：{0}").format(new Object[]{bean.getYybm()});
        String yljgmc = new MessageFormat("医疗机构名称：{0}").format(new Object[]{bean.getYymc()});
        String yyjb = new MessageFormat("医院级别：{0}").format(new Object[]{bean.getYyjb()});
        String yydj = new MessageFormat("医院等级：{0}").format(new Object[]{bean.getYydj()});
        String dh = new MessageFormat("电话：{0}").format(new Object[]{bean.getDh()});
        String dz = new MessageFormat("地址：{0}").format(new Object[]{bean.getDz()});
        holder.tvYljgbm.setText(yljgbm);
        holder.tvYljgmc.setText(yljgmc);
        holder.tvYyjb.setText(yyjb);
        holder.tvYydj.setText(yydj);
        holder.tvDh.setText(dh);
        holder.tvDz.setText(dz);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken once, from the first parent seen, and reused for every later
        // inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_fixed_medical, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives, and no
        // row is bound until a list is present.
        return beans == null ? 0 : beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_yljgbm)
        TextView tvYljgbm;
        @BindView(R.id.tv_yljgmc)
        TextView tvYljgmc;
        @BindView(R.id.tv_yyjb)
        TextView tvYyjb;
        @BindView(R.id.tv_yydj)
        TextView tvYydj;
        @BindView(R.id.tv_dh)
        TextView tvDh;
        @BindView(R.id.tv_dz)
        TextView tvDz;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above with the row's TextViews. This must happen before
            // onBindViewHolder sets their text.
            ButterKnife.bind(this, itemView);
        }
    }
}
