/*
 * Shows a list of FeeDetail entries as rows with a name and an amount. Its three overrides supply
 * BaseListAdapter with the row layout, the holder for an inflated row, and the per-row binding of
 * a FeeDetail into that holder.
 */
package cn.com.solvovex.mhsc.models.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models.insurance.item.detail.FeeDetail;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class DetailAdapter extends BaseListAdapter<FeeDetail, DetailAdapter.VH> {
    public DetailAdapter(BaseActivity context, List<FeeDetail> data) {
        super(context, data);
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindData(VH vh, FeeDetail feeDetail, int position) {
        // The first getter fills the name view and the second fills the money view, and no
        // formatting is applied here.
        vh.nameTv.setText(feeDetail.getJfxmmc());
        vh.moneyTv.setText(feeDetail.getJe());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_insurance_fee_detail;
    }

    /**
     * Its two fields are written directly by DetailAdapter$VH_ViewBinding in the same package, so
     * they must stay non-private and keep these ids.
     */
    static class VH extends BaseViewHolder2 {

        @BindView(R.id.txt_money)
        TextView moneyTv;
        @BindView(R.id.txt_name)
        TextView nameTv;

        protected VH(View itemView) {
            super(itemView);
        }
    }
}
