/*
 * Shows per-month payment detail records as list rows. PayDetailBean.getList parses the response's
 * data string, a JSON array, into PayDetailData records. bindDataToView then writes two normalized
 * dates and three money amounts into each VH. It decides which optional rows show from the build
 * flavor and the record's jbjgmc. createViewHolder and typeMatch tie the rows to this VH, so the
 * cast in bindDataToView holds.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical;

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

/**
 * 缴费明细
 *
 */

public class PayDetailItem extends DetailItemBase<PayDetailItem.PayDetailData> {
    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, PayDetailData listData, int position) {
        // With a null record nothing is written, so a recycled holder keeps its previous text, and
        // true is still returned.
        if (listData != null) {
            final VH vh = (VH) viewHolder;
            vh.monthTv.setText(AppDateUtils.normalizeDate(listData.jfny));
            vh.dateTv.setText(AppDateUtils.normalizeDate(listData.jbrq));
            // The three amounts go through MoneyFormatter.formatMoneyOrZero, while dwmc and jbjgmc
            // are shown as raw text.
            vh.baseValueTv.setText(MoneyFormatter.formatMoneyOrZero(listData.grjfjs));
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(listData.dwjfe));
            vh.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(listData.grjfe));
            // Company and organisation names are filled only in the zaoZhuang and taiAn flavors.
            // Every other flavor hides companyLl, and no branch sets it back to VISIBLE.
            if (Flavor.zaoZhuang.match() || Flavor.taiAn.match()) {
                vh.companyTv.setText(listData.dwmc);
                vh.orgTv.setText(listData.jbjgmc);
            } else {
                vh.companyLl.setVisibility(View.GONE);
            }
            // Both branches set jigouLl explicitly, so a recycled holder never keeps the
            // visibility chosen for an earlier record. An empty or null jbjgmc hides it.
            if (StringUtils2.isEmptyOrNull(listData.jbjgmc)) {
                vh.jigouLl.setVisibility(View.GONE);
            } else {
                vh.jigouLl.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_medical_pay_detail;
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {
        private String data;

        @Override
        public List<PayDetailData> getList() {
            List<PayDetailData> temp = new ArrayList<>();
            if (data != null) {
                // Uses the same wrapping as the other detail items: data of [{...}] is parsed as
                // {"data":[{...}]} through PayHisListBean, and a null result falls back to the
                // empty list.
                List<PayDetailData> result = JsonBean.fromJson("{\"data\":" + data + "}", PayHisListBean.class).data;
                if (result != null) {
                    temp = result;
                }
            }
            return temp;
        }

        static class PayHisListBean extends JsonBean {
            List<PayDetailData> data;
        }
    }

    public static class PayDetailData extends DetailDataBase {
        String jfny;
        String dwmc;
        String jbrq;
        String grjfjs;
        String dwjfe;
        String grjfe;
        String jbjgmc;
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

        public VH(View itemView) {
            super(itemView);
        }
    }
}
