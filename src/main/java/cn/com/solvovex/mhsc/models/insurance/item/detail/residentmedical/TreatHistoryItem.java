/*
 * Shows one row per treatment record. TreatHistoryBean parses a JSON array string into
 * TreatHisData records, and bindDataToView writes fees, date, type name and hospital into a VH.
 * Whether rows are clickable, and whether the divider and detail area are shown, both depend on
 * Flavor.taiAn.match(). When it matches, clickTargetView's detailLayout is the tap area.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentmedical;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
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
    @Override
    @NonNull
    protected View clickTargetView(SimpleViewHolder holder) {
        // Throws ClassCastException for a holder that is not a VH; typeMatch identifies the
        // holders this item owns.
        VH vh= (VH) holder;
        return vh.detailLayout;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_resident_medical_treate_his;
    }

    @Override
    public boolean needClick() {
        // Clicks are enabled only when the taiAn flavor matches; the same check gates the detail
        // views in bindDataToView.
        return Flavor.taiAn.match();
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, TreatHisData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            // Each of the three amounts goes through formatMoneyOrZero, while yltclbmc and yymc
            // are shown unformatted.
            vh.allFeeTv.setText(MoneyFormatter.formatMoneyOrZero(data.sjfsfyze));
            vh.selfTv.setText(MoneyFormatter.formatMoneyOrZero(data.grfdje));
            vh.reimburseTv.setText(MoneyFormatter.formatMoneyOrZero(data.summary));
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.brjsrq));
            vh.declareTv.setText(data.yltclbmc);
            vh.hospitalTv.setText(data.yymc);
            // Visibility is set to VISIBLE only for the taiAn flavor. Otherwise it is not touched,
            // so it stays as the layout or an earlier bind left it.
            if (Flavor.taiAn.match()) {
                vh.detailDivider.setVisibility(View.VISIBLE);
                vh.detailLayout.setVisibility(View.VISIBLE);
            }
        }
        // Returns true whether or not data was null; with null data no view changes.
        return true;
    }

    public static class TreatHistoryBean extends DetailResponseBean<TreatHisData> {
        private String data;

        @Override
        public List<TreatHisData> getList() {
            // Starts as an empty list, so a null data string or a null parsed field yields an
            // empty result instead of null.
            List<TreatHisData> list=new ArrayList<>();
            if (data != null) {
                // The payload is a bare JSON array; wrap it so it parses into MedicalHisListBean
                MedicalHisListBean bean = JsonBean.fromJson("{\"data\":" + data + "}", MedicalHisListBean.class);
                // For example, data "[{...},{...}]" becomes {"data":[{...},{...}]} and yields two
                // records, while data "[]" yields an empty list.
                if (bean.data != null)
                    list = bean.data;
            }
            return list;
        }

        /**
         * Holder type matching the wrapped text, whose single field data receives the parsed
         * array.
         */
        static class MedicalHisListBean extends JsonBean {
            List<TreatHisData> data;
        }
    }

    /**
     * Inner, non-static holder filled by TreatHistoryItem$VH_ViewBinding; detailDivider and
     * detailLayout are the views the flavor check toggles.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_all_fee)
        TextView allFeeTv;
        @BindView(R.id.tv_self)
        TextView selfTv;
        @BindView(R.id.tv_reimburse)
        TextView reimburseTv;
        @BindView(R.id.tv_declare_type)
        TextView declareTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_hospital)
        TextView hospitalTv;
        @BindView(R.id.detail_divider)
        View detailDivider;
        @BindView(R.id.layout_detail)
        LinearLayout detailLayout;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
