/*
 * Lists other payments, with each row pairing a payment name and an amount. It supplies
 * BaseRvAdapter's three hooks: the item_other_payment layout, a VH whose views are bound by the
 * base holder constructor, and a bind step that copies two bean strings into the row.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.OtherPaymentBean;

import java.util.ArrayList;

/**
 * 其他缴费
 */
public class OtherPaymentRvAdapter extends BaseRvAdapter<OtherPaymentBean, OtherPaymentRvAdapter.VH> {

    public OtherPaymentRvAdapter(Context context, ArrayList<OtherPaymentBean> items) {
        super(context, items);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_other_payment;
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindItem(VH h, OtherPaymentBean item) {
        h.tvLabel.setText(item.getJfxmmc());
        // The amount string is set exactly as received, with no formatting or unit added.
        h.tvJe.setText(item.getJfxmje());
    }

    static class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_je)
        TextView tvJe;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
