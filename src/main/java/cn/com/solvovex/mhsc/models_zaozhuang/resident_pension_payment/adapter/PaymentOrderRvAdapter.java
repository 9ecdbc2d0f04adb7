/*
 * Shows each payment order as a list row with its jfnd year, dcmc text, grjnje amount and a nested
 * list of extra payment items. BaseRvAdapter calls the hooks here for the layout id, holder
 * creation and per-item binding. VH holds the row views that the generated binding fills. bindItem
 * then writes one PaymentOrderBean into them.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentOrderBean;

import java.util.ArrayList;

public class PaymentOrderRvAdapter extends BaseRvAdapter<PaymentOrderBean, PaymentOrderRvAdapter.VH> {

    public PaymentOrderRvAdapter(Context context, ArrayList<PaymentOrderBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_jmyljf_order_zz;
    }

    @Override
    protected VH createViewHolder(View root) {
        return new VH(root);
    }

    @Override
    protected void bindItem(PaymentOrderRvAdapter.VH holder, PaymentOrderBean data) {
        // The year gets the 年 character appended, so a jfnd of "2021" shows as "2021年".
        holder.tvJfnd.setText(data.getJfnd() + "年");
        holder.tvJfdc.setText(data.getDcmc());
        holder.tvGrjfje.setText(data.getGrjnje());
        // Only the label's visibility depends on whether the list is null or empty. The nested
        // list below is set up in every case.
        if (data.getDsjfxm() == null || data.getDsjfxm().size() == 0) {
            holder.tvOther.setVisibility(View.GONE);
        } else {
            holder.tvOther.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are made on each bind, so a recycled row shows this
        // item's extras and not the previous item's.
        OtherPaymentRvAdapter otherPaymentRvAdapter = new OtherPaymentRvAdapter(context, data.getDsjfxm());
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // list.
        holder.rvOther.setNestedScrollingEnabled(false);
        holder.rvOther.setLayoutManager(new LinearLayoutManager(context));
        holder.rvOther.setAdapter(otherPaymentRvAdapter);
    }

    /**
     * Fields stay package-visible so PaymentOrderRvAdapter$VH_ViewBinding can assign and clear
     * them directly.
     */
    static class VH extends BaseRvAdapter.BaseViewHolder2 {
        @BindView(R.id.tv_jfnd)
        TextView tvJfnd;
        @BindView(R.id.tv_jfdc)
        TextView tvJfdc;
        @BindView(R.id.tv_grjfje)
        TextView tvGrjfje;
        @BindView(R.id.tv_other)
        TextView tvOther;
        @BindView(R.id.rv_other)
        RecyclerView rvOther;

        public VH(View root) {
            super(root);
        }
    }
}
