/*
 * Shows pension pay-detail records, one row per entry. PayDetailBean exposes the ds_jfxx list, and
 * bindDataToView copies the seven string fields of each PayDetailData, unformatted, into the
 * matching TextViews of VH. typeMatch confirms the holder is a VH before bindDataToView casts it,
 * and viewType returns 0 like the other items shown. Unlike the summary items, which always hand
 * out one entry, the number of rows here follows the list length.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.professionalpension;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费明细 详情项
 */
public class PayDetailItem extends DetailItemBase<PayDetailItem.PayDetailData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_professional_pension_pay_detail_summary;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder vh) {
        return vh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder vh, PayDetailData data, int pos) {
        // Null entries are skipped but still count as bound, because true is returned. Values are
        // shown exactly as stored, without date or money formatting.
        if (data != null) {
            VH holder = (VH) vh;
            holder.tvMonth.setText(data.ny);
            holder.tvBaseValue.setText(data.jfjs);
            holder.tvCompanyAmount.setText(data.dwjfe);
            holder.tvCompanyAmountVirtual.setText(data.dwxzje);
            holder.tvPersonalAmount.setText(data.grjfe);
            holder.tvDate.setText(data.jfrq);
            holder.tvReason.setText(data.fsyymc);
        }
        return true;
    }

    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_base_value)
        TextView tvBaseValue;
        @BindView(R.id.tv_company_amount)
        TextView tvCompanyAmount;
        @BindView(R.id.tv_company_amount_virtual)
        TextView tvCompanyAmountVirtual;
        @BindView(R.id.tv_personal_amount)
        TextView tvPersonalAmount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {

        /**
         * Null when not set; getList then hands out a new empty list instead.
         */
        private List<PayDetailData> ds_jfxx;

        @Override
        public List<PayDetailData> getList() {
            // Returns the stored list itself rather than a copy, so changes made by the caller
            // reach this bean; a null list becomes a fresh empty list.
            return ds_jfxx == null ? new ArrayList<>() : ds_jfxx;
        }

    }

    public static class PayDetailData extends DetailDataBase {
        String ny;
        String jfjs;
        String dwjfe;
        String dwxzje;
        String grjfe;
        String jfrq;
        String fsyymc;
    }
}
