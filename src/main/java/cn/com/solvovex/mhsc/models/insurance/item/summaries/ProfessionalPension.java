/*
 * Builds the occupational annuity summary card. from normalizes the insured date and passes it
 * with two name strings to the public constructor, which parses only that date as the start date
 * and sets no end date. setData shows the three strings in a VH over
 * item_summary_professional_pension. The Parcelable members write and read the same three strings,
 * and the parcel constructor repeats the start-date parsing.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.adapter.BaseSummaryVH;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

/**
 * Occupational annuity (职业年金) summary card: the insured date, the insured state and the payer
 * category, from the nj_ fields of the insurance summary.
 */
public class ProfessionalPension extends SummaryBase implements Parcelable {
    private String cbrq;
    private String cbztmc;
    private String jfrylbmc;

    public ProfessionalPension(String cbrq, String cbztmc, String jfrylbmc) {
        this.cbrq = cbrq;
        this.cbztmc = cbztmc;
        this.jfrylbmc = jfrylbmc;
        // Only the start date is derived here; parseEndDate is never called for this card.
        parseStartDate(cbrq);
    }

    public static ProfessionalPension from(InsuranceSummaryData data) {
        // Only nj_cbrq is normalized; the two name fields are shown exactly as received.
        return new ProfessionalPension(AppDateUtils.normalizeDate(data.getNj_cbrq()), data.getNj_cbztmc(), data.getNj_jfrylbmc());
    }

    @Override
    public BaseSummaryVH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_professional_pension;
    }

    @Override
    public boolean setData(BaseSummaryVH viewHolder) {
        // No title is set in code, unlike the cards sharing item_summary_employee_injury; other
        // holder types return false with no view touched.
        if (viewHolder instanceof VH) {
            VH vh = (VH) viewHolder;
            vh.cbrqTv.setText(cbrq);
            vh.cbztTv.setText(cbztmc);
            vh.jfrylbTv.setText(jfrylbmc);
            return true;
        }
        return false;
    }

    @Override
    public int viewType() {
        // Integer.valueOf on the inherited type; a null or non-numeric type string throws
        // NumberFormatException.
        return Integer.valueOf(type);
    }

    static class VH extends BaseSummaryVH {
        TextView cbrqTv;
        TextView cbztTv;
        TextView jfrylbTv;

        public VH(View itemView) {
            super(itemView);
            cbrqTv = (TextView) itemView.findViewById(R.id.tv_cbrq);
            cbztTv = (TextView) itemView.findViewById(R.id.tv_cbzt);
            jfrylbTv = (TextView) itemView.findViewById(R.id.tv_jfrylb);
        }
    }

    public static final Parcelable.Creator<ProfessionalPension> CREATOR = new Parcelable.Creator<ProfessionalPension>() {
        @Override
        public ProfessionalPension createFromParcel(Parcel source) {
            return new ProfessionalPension(source);
        }

        @Override
        public ProfessionalPension[] newArray(int size) {
            return new ProfessionalPension[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads cbrq, cbztmc and jfrylbmc in this same order; changing one
        // side alone swaps the displayed strings.
        dest.writeString(this.cbrq);
        dest.writeString(this.cbztmc);
        dest.writeString(this.jfrylbmc);
    }

    protected ProfessionalPension(Parcel in) {
        this.cbrq = in.readString();
        this.cbztmc = in.readString();
        this.jfrylbmc = in.readString();
        parseStartDate(cbrq);
    }
}
