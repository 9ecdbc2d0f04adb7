/*
 * Shows medical treatment records as list rows using the shared TreatHisData type.
 * TreatHistoryBean.getList hands back its ds list directly, with no JSON wrapping step.
 * bindDataToView writes three money amounts, a normalized date and two text fields into each VH.
 * In the taiAn flavor the same check opens two paths: needClick turns clicks on, and
 * bindDataToView makes the detail layout visible, which is the view clickTargetView returns as the
 * click target.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.beans.TreatHisData;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class TreatHistoryItem extends DetailItemBase<TreatHisData> {
    /**
     * The cast assumes the holder came from createViewHolder here. The returned layout is the
     * detail section, not the whole row.
     */
    @NonNull
    @Override
    protected View clickTargetView(SimpleViewHolder holder) {
        final VH vh = (VH)holder;
        return vh.detailLayout;
    }

    @Override
    public boolean needClick() {
        return Flavor.taiAn.match();
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, TreatHisData listData, int position) {
        // A null record leaves the views untouched, and the bind still returns true.
        if (listData != null) {
            final VH vh = (VH) viewHolder;
            vh.allFeeTv.setText(MoneyFormatter.formatMoneyOrZero(listData.fyze));
            vh.selfTv.setText(MoneyFormatter.formatMoneyOrZero(listData.zfje));
            vh.reimburseTv.setText(MoneyFormatter.formatMoneyOrZero(listData.bxje));
            vh.dateTv.setText(AppDateUtils.normalizeDate(listData.jssj));
            vh.declareTv.setText(listData.tclb);
            vh.hospitalTv.setText(listData.yymc);
            // Only the taiAn flavor sets the divider and detail layout visible. Elsewhere their
            // visibility is whatever the layout file gives them.
            if (Flavor.taiAn.match()) {
                vh.detailDivider.setVisibility(View.VISIBLE);
                vh.detailLayout.setVisibility(View.VISIBLE);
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
        return R.layout.item_employee_medical_treate_his;
    }

    public static class TreatHistoryBean extends DetailResponseBean<TreatHisData> {
        private List<TreatHisData> ds;

        @Override
        public List<TreatHisData> getList() {
            List<TreatHisData> temp = new ArrayList<>();
            // A null ds gives an empty list; otherwise the bean's own list object is returned, not
            // a copy.
            if (ds != null) {
                temp = ds;
            }
            return temp;
        }
    }



    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_all_fee)
        TextView allFeeTv; //总费用
        @BindView(R.id.tv_self)
        TextView selfTv;   //自费
        @BindView(R.id.tv_reimburse)
        TextView reimburseTv; //报销金额
        @BindView(R.id.tv_declare_type)
        TextView declareTv;   //报销类别
        @BindView(R.id.tv_date)
        TextView dateTv;      //就诊结束日期
        @BindView(R.id.tv_hospital)
        TextView hospitalTv;   //医院名称
        @BindView(R.id.detail_divider)
        View detailDivider;
        @BindView(R.id.layout_detail)
        LinearLayout detailLayout;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
