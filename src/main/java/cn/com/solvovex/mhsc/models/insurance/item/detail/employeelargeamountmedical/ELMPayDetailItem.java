/*
 * Shows one contribution record from the large-amount medical list. It displays the paid month,
 * the handling date, the personal contribution base and the personal amount. On two flavors it
 * also shows the employer name and the handling agency. PayDetailBean turns the response's data
 * string into PayDetailData records. createViewHolder wraps a row view in a VH, and bindDataToView
 * fills that holder from one record.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical;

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

public class ELMPayDetailItem extends DetailItemBase<ELMPayDetailItem.PayDetailData> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, PayDetailData data, int position) {
        if (data != null) {
            VH vh = (VH)holder;
            // The two date-like fields go through normalizeDate. The base and amount go through
            // formatMoneyOrZero, which is named to show zero when a value is missing.
            vh.monthTv.setText(AppDateUtils.normalizeDate(data.jfny));
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.jbrq));
            vh.baseValueTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfjs));
            vh.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfe));
            // Only the zaoZhuang and taiAn flavors fill the company and agency names. Every other
            // flavor collapses the whole company block with GONE. Nothing here sets the block back
            // to VISIBLE.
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
        return R.layout.item_employee_medical_large_pay_detail;
    }

    public static class PayDetailData extends DetailDataBase {
        String dwmc;//单位名称
        String jfny;//缴费月份
        String jbrq;//经办日期
        String grjfjs;//个人缴费基数
        String grjfe;//个人缴费额
        String dwjfe;//单位缴费额
        String jbjgmc;//经办机构名称
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {

        private String data;

        @Override
        public List<PayDetailData> getList() {
            List<PayDetailData> list = new ArrayList<>();
            if (data != null) {
                // The data text becomes the value of a data key before parsing. For example,
                // [{"jfny":...}] becomes {"data":[{"jfny":...}]}, which is then read as a
                // PayHisListBean.
                PayHisListBean temp = JsonBean.fromJson("{\"data\":" + data + "}", PayHisListBean.class);
                // When the parsed bean has no list, the empty list created above is returned
                // instead of null.
                if (temp.data != null)
                    list = temp.data;
            }
            return list;
        }

        static class PayHisListBean extends JsonBean {
            List<PayDetailData> data;
        }
    }

    /**
     * Holder whose fields are set by ELMPayDetailItem$VH_ViewBinding from the ids in these
     * BindView annotations.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_month)
        TextView monthTv;
        @BindView(R.id.tv_base_value)
        TextView baseValueTv;
        @BindView(R.id.tv_personal_amount)
        TextView personalAmountTv;
        @BindView(R.id.tv_date)
        TextView dateTv;

        @BindView(R.id.tv_company_info)
        TextView companyTv;
        @BindView(R.id.ll_company)
        LinearLayout companyLl;

        @BindView(R.id.tv_org_info)
        TextView orgTv;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
