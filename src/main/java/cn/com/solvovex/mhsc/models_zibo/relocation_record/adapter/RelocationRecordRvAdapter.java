/*
 * Shows relocation records in a RecyclerView, one item_relocation_record row per
 * RelocationRecordInfoBean. onCreateViewHolder inflates the row, and VH binds its views through
 * ButterKnife. onBindViewHolder copies the record's text fields into those views and shows a
 * review status and note only when ajzt is "0". It also hides or shows flavor-specific sections
 * for weiHai and taiAnMedical. The list is held by reference, so changes to it appear only after
 * the caller notifies the adapter.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.RelocationRecordInfoBean;

import java.util.ArrayList;

public class RelocationRecordRvAdapter extends RecyclerView.Adapter<RelocationRecordRvAdapter.VH> {

    private ArrayList<RelocationRecordInfoBean> items;

    public RelocationRecordRvAdapter(ArrayList<RelocationRecordInfoBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // tvSqsj is filled from getQsrq.
        holder.tvSqsj.setText(items.get(position).getQsrq());
        holder.tvLxdh.setText(items.get(position).getLxdh());
        holder.tvXjzdz.setText(items.get(position).getXjzdz());
        holder.tvJg.setText(items.get(position).getJg());
        holder.tvZydyy.setText(items.get(position).getZydyy());
        holder.tvJylb.setText(items.get(position).getJylbmc());
        // ajzt "0" is the only value that reveals the status and note rows. Any other value,
        // including null, hides both, because equals is called on the constant.
        if ("0".equals(items.get(position).getAjzt())) {
            holder.llShzt.setVisibility(View.VISIBLE);
            String status;
            // Switching on a String needs a non-null shzt. For example "undo" shows 正在审核 in black,
            // and any unlisted value falls to default and shows 状态未知 in black.
            switch (items.get(position).getShzt()) {
                case "success":
                    holder.tvShzt.setTextColor(Color.GREEN);
                    status = "取消备案成功";
                    break;
                case "fail":
                    holder.tvShzt.setTextColor(Color.RED);
                    status = "取消备案失败";
                    break;
                case "undo":
                    holder.tvShzt.setTextColor(Color.BLACK);
                    status = "正在审核";
                    break;
                default:
                    holder.tvShzt.setTextColor(Color.BLACK);
                    status = "状态未知";
                    break;
            }
            holder.tvShzt.setText(status);
            holder.llShsm.setVisibility(View.VISIBLE);
            holder.tvShsm.setText(items.get(position).getShsm());
        } else {
            // Both rows are hidden explicitly because holders are recycled. Without this, a row
            // reused from an ajzt "0" record would keep them visible.
            holder.llShzt.setVisibility(View.GONE);
            holder.llShsm.setVisibility(View.GONE);
        }

        //威海版本所需
        if (Flavor.weiHai.match()) {
            holder.llNotWh.setVisibility(View.GONE);
            holder.llWh.setVisibility(View.VISIBLE);
        }
        //taiAnMedical版本所需
        if (Flavor.taiAnMedical.match()) {
            holder.llNotWh.setVisibility(View.GONE);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_relocation_record, parent, false);
        return new VH(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 items instead of throwing.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sqsj)
        TextView tvSqsj;
        @BindView(R.id.tv_lxdh)
        TextView tvLxdh;
        @BindView(R.id.tv_xjzdz)
        TextView tvXjzdz;
        @BindView(R.id.tv_jg)
        TextView tvJg;
        @BindView(R.id.tv_zydyy)
        TextView tvZydyy;
        @BindView(R.id.ll_shzt)
        LinearLayout llShzt;
        @BindView(R.id.tv_shzt)
        TextView tvShzt;
        @BindView(R.id.ll_shsm)
        LinearLayout llShsm;
        @BindView(R.id.ll_not_wh)
        LinearLayout llNotWh;
        @BindView(R.id.tv_shsm)
        TextView tvShsm;
        @BindView(R.id.ll_wh)
        LinearLayout llWh;
        @BindView(R.id.tv_jylb)
        TextView tvJylb;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
