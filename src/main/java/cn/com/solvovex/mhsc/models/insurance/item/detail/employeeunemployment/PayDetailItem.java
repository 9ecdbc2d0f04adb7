/*
 * Defines a pay-detail list row, filled by way of PayDetailItem$VH_ViewBinding. PayDetailBean
 * receives its records as JSON array text in data, and getList parses that text into PayDetailData
 * records. bindDataToView then shows each record's month, date, base value and two amounts in a
 * VH. Company and organisation names appear only in the zaoZhuang and taiAn flavors; other flavors
 * hide that block.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费明细 item
 */
public class PayDetailItem extends DetailItemBase<PayDetailItem.PayDetailData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_unemployment_pay_detail;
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
     * Writes one record: two dates through normalizeDate and three amounts through
     * formatMoneyOrZero. Null data leaves the row as it was, and the method still returns true.
     */
    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, PayDetailData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            vh.monthTv.setText(AppDateUtils.normalizeDate(data.jfny));
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.fsrq));
            vh.baseValueTv.setText(MoneyFormatter.formatMoneyOrZero(data.jfjs));
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            vh.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfe));
            // In either of these flavors, dwmc and jbjgmc are shown as received. Otherwise
            // companyLl is set to GONE and the two names are never written.
            if (Flavor.zaoZhuang.match() || Flavor.taiAn.match()) {
                vh.companyTv.setText(data.dwmc);
                vh.orgTv.setText(data.jbjgmc);
            } else {
                vh.companyLl.setVisibility(View.GONE);
            }
        }
        return true;
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {

        private String data;

        /**
         * A null data string, or parsed text without a data array, gives a new empty list;
         * otherwise the parsed list is returned as is.
         */
        @Override
        public List<PayDetailData> getList() {
            List<PayDetailData> list = new ArrayList<>();
            if (data != null) {
                // data holds a JSON array as a string; wrap it in an object to parse it
                PayHisListBean b = JsonBean.fromJson("{\"data\":" + data + "}",
                        PayHisListBean.class);
                if (b.data != null) {
                    list = b.data;
                }
            }
            return list;
        }

        /**
         * Wrapper matching the {"data": ...} text built in getList, so the parser finds the array
         * under data.
         */
        static class PayHisListBean extends JsonBean {
            List<PayDetailData> data;
        }

    }

    /**
     * Package-private fields read directly in bindDataToView. jfny and fsrq go through
     * normalizeDate; jfjs, dwjfe and grjfe go through formatMoneyOrZero; dwmc and jbjgmc are shown
     * raw.
     */
    public static class PayDetailData extends DetailDataBase {

        String jfny;
        String fsrq;
        String jfjs;
        String dwjfe;
        String grjfe;
        String dwmc;
        String jbjgmc;

    }

    /**
     * The ids here match the lookups in PayDetailItem$VH_ViewBinding, which fills these fields.
     */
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

        public VH(View itemView) {
            super(itemView);
        }
    }

}
