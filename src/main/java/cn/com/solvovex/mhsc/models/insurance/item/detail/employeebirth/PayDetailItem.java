/*
 * Shows one row per payment-detail record parsed from JSON text. PayDetailBean.getList turns the
 * response text into PayDetailData records. bindDataToView writes two normalized dates and two
 * formatted amounts, then depends on the build flavor to decide whether the company row is filled
 * or hidden. VH is the matching holder, and PayDetailItem$VH_ViewBinding fills its fields.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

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

import java.util.ArrayList;
import java.util.List;

public class PayDetailItem extends DetailItemBase<PayDetailItem.PayDetailData> {

    @Override
    public SimpleViewHolder createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, PayDetailData data,
            int position) {
        if (data != null) {
            VH vh = (VH) viewHolder;
            // The dates jfny and fsrq go through normalizeDate, and the amounts jfbs and dwjfe go
            // through formatMoneyOrZero, before reaching their views.
            vh.monthTv.setText(AppDateUtils.normalizeDate(data.jfny));
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.fsrq));
            vh.baseValueTv.setText(MoneyFormatter.formatMoneyOrZero(data.jfjs));
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            // Only in the zaoZhuang or taiAn flavor are dwmc and jbjgmc written to companyTv and
            // orgTv. In every other flavor, the whole companyLl row is set to GONE, which also
            // removes its space from the layout.
            if (Flavor.zaoZhuang.match() || Flavor.taiAn.match()) {
                vh.companyTv.setText(data.dwmc);
                vh.orgTv.setText(data.jbjgmc);
            } else {
                vh.companyLl.setVisibility(View.GONE);
            }
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_birth_pay_detail;
    }

    @Override
    public int viewType() {
        return 0;
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {
        /**
         * This field holds the records as a JSON text string; getList parses it on each call
         * rather than caching the result.
         */
        private String data;

        @Override
        public List<PayDetailData> getList() {
            List<PayDetailData> result = new ArrayList<>();
            if (data != null) {
                // The text is wrapped in an object under a data key so it can be read into
                // PayHisListBean.data; an array text such as [{...}] becomes {"data":[{...}]}.
                PayHisListBean bean = JsonBean.fromJson("{\"data\":" + data + "}",
                        PayHisListBean.class);
                List<PayDetailData> list = bean.data;
                // A null parsed list falls back to the empty ArrayList, so a null data string and
                // a null parsed list both give an empty result.
                result = list != null ? list : result;
            }
            return result;
        }

        /**
         * This class exists only as the parse target; its field name must match the data key that
         * getList adds.
         */
        static class PayHisListBean extends JsonBean {
            List<PayDetailData> data;
        }
    }

    public static class PayDetailData extends DetailDataBase {
        /**
         * The six package-private strings are not set anywhere in this file, so each may be null
         * when bound.
         */
        String jfny;
        String fsrq;
        String jfjs;
        String dwjfe;
        String dwmc;
        String jbjgmc;
    }

    /**
     * VH is an inner, non-static class, so each holder references the PayDetailItem that built it.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_month)
        TextView monthTv;
        @BindView(R.id.tv_base_value)
        TextView baseValueTv;
        @BindView(R.id.tv_company_amount)
        TextView companyAmountTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.ll_company)
        LinearLayout companyLl;
        @BindView(R.id.tv_company_info)
        TextView companyTv;
        @BindView(R.id.tv_org_info)
        TextView orgTv;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
