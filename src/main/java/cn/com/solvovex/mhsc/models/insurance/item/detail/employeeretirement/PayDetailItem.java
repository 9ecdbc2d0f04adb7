/*
 * A list item that shows one monthly payment record: month, handling date, base, the company and
 * personal amounts, and, depending on the app flavor, the company and agency rows. The hooks
 * supply the layout, create and check the holder, and bind a PayDetailData record. Visibility of
 * the two rows is decided by flavor checks and by whether jbjgmc is empty. PayDetailBean parses
 * the raw JSON array text into that record list.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class PayDetailItem extends DetailItemBase<PayDetailItem.PayDetailData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View parent) {
        return new VH(parent);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder vh) {
        return vh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder vh, PayDetailData data, int position) {
        // A null record skips every step, including the visibility changes, so a recycled holder
        // keeps its previous rows and text.
        if (data != null) {
            VH holder = (VH) vh;

            holder.monthTv.setText(AppDateUtils.normalizeDate(data.ny));
            holder.dateTv.setText(AppDateUtils.normalizeDate(data.jbrq));
            // The three money values are formatted with no unit suffix.
            holder.baseValueTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfjs));
            holder.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            holder.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfe));

            // For the zaoZhuang and taiAn flavors, both row texts are filled. For any other
            // flavor, both rows are hidden first, and the check below may show the agency row
            // again.
            if (Flavor.zaoZhuang.match() || Flavor.taiAn.match()) {
                holder.companyTv.setText(data.dwmc);
                holder.orgTv.setText(data.jbjgmc);

            } else {
                holder.companyLl.setVisibility(View.GONE);
                holder.jigouLl.setVisibility(View.GONE);
            }
            // This check runs after the flavor branch, so jigouLl ends up visible whenever jbjgmc
            // is non-empty, but only for the flavors that fill the org text.
            if (StringUtils2.isEmptyOrNull(data.jbjgmc))
                holder.jigouLl.setVisibility(View.GONE);
            else if (Flavor.zaoZhuang.match() || Flavor.taiAn.match() || Flavor.yingKou.match())
                holder.jigouLl.setVisibility(View.VISIBLE);

            // This runs after the visibility checks. For yingKou the agency text is filled only
            // here, so the row made visible above shows jbjgmc.
            if (Flavor.yingKou.match()) {
                holder.orgTv.setText(data.jbjgmc);
            }
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_pay_detail;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_month)
        TextView monthTv;

        @BindView(R.id.tv_base_value)
        TextView baseValueTv;

        @BindView(R.id.tv_company_amount)
        TextView companyAmountTv;

        @BindView(R.id.tv_personal_amount)
        TextView personalAmountTv;

        @BindView(R.id.tv_date)
        TextView dateTv;

        @BindView(R.id.tv_company_info)
        TextView companyTv;

        @BindView(R.id.tv_org_info)
        TextView orgTv;

        @BindView(R.id.ll_company)
        LinearLayout companyLl;

        @BindView(R.id.ll_jigou)
        LinearLayout jigouLl;

        public VH(View parent) {
            super(parent);
        }
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {
        /**
         * The payment array is kept as JSON text and parsed only when getList runs.
         */
        private String data;

        @Override
        public List<PayDetailData> getList() {
            List<PayDetailData> list = new ArrayList<>();
            if (data != null) {
                // wrap the raw array so it parses as {"data": [...]}
                PayHisListBean bean = JsonBean.fromJson("{\"data\":" + data + "}", PayHisListBean.class);
                // When the wrapper has no data array, the caller gets the fresh empty list. For
                // example, data "[]" becomes {"data":[]} and yields no records.
                if (bean.data != null) {
                    list = bean.data;
                }
            }
            return list;
        }

        /**
         * Wrapper that gives the parsed array a typed field named data.
         */
        static class PayHisListBean extends JsonBean {
            List<PayDetailData> data;
        }
    }

    /**
     * ny and jbrq pass through normalizeDate, and grjfjs, dwjfe and grjfe through
     * formatMoneyOrZero. dwmc and jbjgmc are shown raw, and an empty jbjgmc hides the agency row.
     */
    public static class PayDetailData extends DetailDataBase {
        String ny;
        String dwmc;
        String grjfjs;
        String jbjgmc;
        String dwjfe;
        String grjfe;
        String jbrq;
    }
}
