/*
 * Renders one payment record per row: PayDetailBean parses its JSON array text into PayDetailData
 * records and bindDataToView writes each into a VH inflated from item_employee_harm_pay_detail.
 * The two dates go through AppDateUtils.normalizeDate, the base and company amounts through
 * MoneyFormatter.formatMoneyOrZero. The unit and agency names are shown only under the zaoZhuang
 * or taiAn flavors; otherwise their container is hidden.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeharm;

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

/*
缴费明细
 */
public class PayDetailItem extends DetailItemBase<PayDetailItem.PayDetailData> {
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

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_harm_pay_detail;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, PayDetailData data, int count) {
        // With null data nothing is written and the method still returns true.
        if (data != null) {
            // The cast throws ClassCastException for any holder that typeMatch would reject.
            VH holder = (VH) viewHolder;
            holder.monthTv.setText(AppDateUtils.normalizeDate(data.jfny));
            holder.dateTv.setText(AppDateUtils.normalizeDate(data.fsrq));
            holder.baseValueTv.setText(MoneyFormatter.formatMoneyOrZero(data.jfjs));
            holder.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            // The flavor check runs on every bind, so the choice between showing names and hiding
            // companyLl follows Flavor at bind time.
            if (Flavor.zaoZhuang.match() || Flavor.taiAn.match()) {
                holder.companyTv.setText(data.dwmc);
                holder.orgTv.setText(data.jbjgmc);
            } else {
                // GONE removes companyLl from layout so it takes no space in the row; companyTv
                // and orgTv are left unset on this path.
                holder.companyLl.setVisibility(View.GONE);
            }
        }
        return true;
    }


    public static class PayDetailData extends DetailDataBase {
        String jfny; // 缴费年月
        String jfjs;  // 缴费基数
        String dwjfe; //本月单位缴费额
        String fsrq;  // 发生日期
        String dwmc; // 单位名称
        String jbjgmc; // 经办机构名称
    }

    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {
        private String data;

        @Override
        public List<PayDetailData> getList() {
            List<PayDetailData> bs = new ArrayList<>();
            if (data != null) {
                // Wrapping turns the array text into an object whose data key matches
                // PayHisListBean, for example [] becomes {"data":[]} and parses to an empty list.
                String json = "{\"data\":" + data + "}";
                PayHisListBean listBean = JsonBean.fromJson(json, PayHisListBean.class);
                // A null data field inside the parsed wrapper falls back to the fresh empty list,
                // so callers never get null.
                if (listBean.data != null) {
                    bs = listBean.data;
                }
            }
            return bs;
        }

        static class PayHisListBean extends JsonBean {
            List<PayDetailData> data;
        }
    }
}
