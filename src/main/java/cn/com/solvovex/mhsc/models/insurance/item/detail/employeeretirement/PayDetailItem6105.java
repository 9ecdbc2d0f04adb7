/*
 * Describes one row type of an insurance detail list: which layout to inflate, which holder to
 * create, and how one record fills that holder. PayDetailBean carries the response, exposing ds as
 * the record list and wkts as the tip text. Each PayDetailData record is written into a VH made by
 * createViewHolder. bindDataToView casts its holder to VH without checking, so it expects holders
 * for which typeMatch returns true.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.List;

/**
 * 缴费明细
 */
public class PayDetailItem6105 extends DetailItemBase<PayDetailItem6105.PayDetailData> {

    /**
     * Returns 0, the same view type that every other detail item in this package returns.
     */
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_pay_detail_6105;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * Fills the five TextViews from one record. A null record leaves the holder showing whatever
     * it held before, and the method returns true in both cases.
     */
    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, PayDetailData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            vh.tvMonth.setText(AppDateUtils.normalizeDate(data.getDyfkssq()));
            // Both money fields go through formatMoneyOrZero and get the suffix " 元" appended
            // here, while the pay-flag and pay-type texts are shown as received.
            vh.tvBaseValue.setText(MoneyFormatter.formatMoneyOrZero(data.getYldyhj()) + " 元");
            vh.tvPayFlag.setText(data.getZfbz());
            vh.tvPayType.setText(data.getBflx());
            vh.tvRetireSubsidy.setText(MoneyFormatter.formatMoneyOrZero(data.getBfqytxrybz()) + " 元");
        }
        return true;
    }


    /**
     * Response wrapper whose records arrive directly as the list ds, unlike the beans in the other
     * items that parse a JSON string.
     */
    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {

        private String errorcode;
        private String errortext;
        private String wkts;
        private List<PayDetailData> ds;

        public List<PayDetailData> getDs() {
            return ds;
        }

        /**
         * getList and getDs both hand back the same ds reference. No empty-list fallback is
         * applied here, so a null ds is returned as null.
         */
        @Override
        public List<PayDetailData> getList() {
            return ds;
        }

        /**
         * The tip text is the wkts field, the same value getWkts returns.
         */
        @Override
        public String getTips() {
            return wkts;
        }

        public void setDs(List<PayDetailData> ds) {
            this.ds = ds;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public String getErrortext() {
            return errortext;
        }

        public void setErrortext(String errortext) {
            this.errortext = errortext;
        }

        public String getWkts() {
            return wkts;
        }

        public void setWkts(String wkts) {
            this.wkts = wkts;
        }

    }

    /**
     * Adds nothing to DetailDataBase6105; the getters called in bindDataToView come from that base
     * class.
     */
    public static class PayDetailData extends DetailDataBase6105 {
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_base_value)
        TextView tvBaseValue;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_retire_subsidy)
        TextView tvRetireSubsidy;
        @BindView(R.id.tv_pay_flag)
        TextView tvPayFlag;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
