/*
 * Shows one row per payment summary record in a detail list. PayHistoryBean parses its raw data
 * string into summary records and attaches to each the fee details that share its jflsid.
 * bindDataToView then writes one record's period, amount, type names and date into a VH.
 * createViewHolder builds the VH that typeMatch recognises, and because needClick returns true,
 * clickTargetView supplies that holder's detailLayout as the tap area.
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
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.models.insurance.item.detail.FeeDetail;
import cn.com.solvovex.mhsc.models.insurance.item.detail.MixedHisDataBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryItem extends DetailItemBase<PayHistoryItem.PayHisData> {
    @Override
    @NonNull
    protected View clickTargetView(SimpleViewHolder holder) {
        // The cast throws ClassCastException for any holder that is not a VH; typeMatch reports
        // which holders qualify.
        VH vh = (VH) holder;
        return vh.detailLayout;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_resident_medical_pay_his;
    }

    @Override
    public boolean needClick() {
        return true;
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
    protected boolean bindDataToView(SimpleViewHolder holder, PayHisData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            // qsny and zzny are each passed through normalizeDate and joined with a hyphen, so the
            // start and end of the period share one TextView.
            vh.startDateTv.setText(AppDateUtils.normalizeDate(data.qsny) + "-" + AppDateUtils.normalizeDate(data.zzny));
            vh.amountTv.setText(MoneyFormatter.formatMoneyOrZero(data.jfe));
            vh.declareTypeTv.setText(data.sblbmc);
            vh.personTypeTv.setText(data.jfrylbmc);
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.jfrq));
        }
        // Returns true even for null data; in that case no view is written and a reused holder
        // keeps its earlier text.
        return true;
    }

    public static class PayHistoryBean extends DetailResponseBean<PayHisData> {
        private String data;

        @Override
        public List<PayHisData> getList() {
            List<PayHisData> list = new ArrayList<>();
            MedicPayHis his;
            List<PayHisData> hzList = new ArrayList<>();
            List<FeeDetail> detailList = new ArrayList<>();
            if (data != null) {
                his = JsonBean.fromJson(data, MedicPayHis.class);
                if (his.ds_hz != null)
                    hzList = his.ds_hz;
                if (his.ds_mx != null)
                    detailList = his.ds_mx;
                // Attach the fee details whose payment serial id matches each summary record
                for (PayHisData hisData : hzList) {
                    ArrayList<FeeDetail> details = new ArrayList<>();
                    String id = hisData.jflsid;
                    // A summary whose jflsid is null gets an empty details list instead of
                    // matching details that also lack an id.
                    if (id != null)
                        for (FeeDetail detail : detailList)
                            if (id.equals(detail.getJflsid())) {
                                details.add(detail);
                                // Each matching detail's amount is overwritten with the summary's
                                // jfe. For example, a summary with jflsid "A" and jfe "120", plus
                                // two details with jflsid "A", leaves both details holding amount
                                // "120" in that summary's list.
                                detail.setAmount(hisData.jfe);
                            }
                    hisData.setDetails(details);
                }
            }
            // Returns the parsed summaries, or a new empty list when data or ds_hz is null. Detail
            // records reach callers only through the summaries they were attached to.
            return hzList;
        }

        /**
         * Empty subclass that gives MixedHisDataBean the concrete PayHisData type argument; it is
         * the class passed to JsonBean.fromJson.
         */
        static class MedicPayHis extends MixedHisDataBean<PayHisData> {

        }
    }

    /**
     * Values stay as raw strings read directly by bindDataToView and getList; dates and money are
     * formatted only at display time.
     */
    public static class PayHisData extends DetailDataBase {
        String jfe;
        String jflsid;
        String qsny;
        String zzny;
        String jfrylbmc;
        String sblbmc;
        String jfrq;
    }

    /**
     * Inner, non-static holder, so each VH keeps a reference to its PayHistoryItem;
     * PayHistoryItem$VH_ViewBinding fills the annotated fields.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_declare_type)
        TextView declareTypeTv;
        @BindView(R.id.tv_person_type)
        TextView personTypeTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.layout_detail)
        LinearLayout detailLayout;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
