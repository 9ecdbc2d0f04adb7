/*
 * Builds the resident medical insurance summary card. from passes the summary's values unchanged
 * to the public constructor. That constructor stores rydjid in the field inherited from
 * SummaryBase along with four display strings, and parses the last paid year as the end date.
 * setData shows the four display strings, while rydjid travels with the card through the Parcel,
 * written first and read back first; the parcel constructor repeats the end-date parsing.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.adapter.BaseSummaryVH;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;

/**
 * Resident medical insurance summary card: insured state, insured and payer categories and the
 * last paid year, from the rm_ fields of the insurance summary, whose rm_rydjid selects the
 * person's records in the detail screens.
 */
public class ResidentMedical extends SummaryBase implements Parcelable {
    private String cbztmc;
    private String cbrylbmc;
    private String jfrylbmc;
    private String zhjfnd;

    public ResidentMedical(String rydjid, String cbztmc, String cbrylbmc, String jfrylbmc, String zhjfnd) {
        // rydjid is not shown by setData; it is kept on the card and included in the Parcel.
        this.rydjid = rydjid;
        this.cbztmc = cbztmc;
        this.cbrylbmc = cbrylbmc;
        this.jfrylbmc = jfrylbmc;
        this.zhjfnd = zhjfnd;
        // Only an end date is parsed, from the year string; parseStartDate is never called for
        // this card.
        parseEndDate(zhjfnd);
    }

    public static ResidentMedical from(InsuranceSummaryData data) {
        // Unlike the other cards, nothing here goes through AppDateUtils.normalizeDate, so zhjfnd
        // is stored and displayed as received.
        return new ResidentMedical(data.getRm_rydjid(), data.getRm_cbztmc(), data.getRm_cbrylbmc(), data.getRm_jfrylbmc(), data.getRm_zhjfnd());
    }

    @Override
    public BaseSummaryVH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_resident_medical;
    }

    @Override
    public boolean setData(BaseSummaryVH viewHolder) {
        if (viewHolder instanceof VH) {
            VH vh = (VH) viewHolder;
            vh.cbztTv.setText(cbztmc);
            vh.cbrylbTv.setText(cbrylbmc);
            vh.jfrylbTv.setText(jfrylbmc);
            vh.zhjfndTv.setText(zhjfnd);
            return true;
        }
        return false;
    }

    @Override
    public int viewType() {
        // Converts the inherited type with Integer.valueOf; a null or non-numeric type string
        // throws NumberFormatException.
        return Integer.valueOf(type);
    }

    static class VH extends BaseSummaryVH {
        TextView cbztTv;
        TextView cbrylbTv;
        TextView jfrylbTv;
        TextView zhjfndTv;

        public VH(View itemView) {
            super(itemView);
            cbztTv = (TextView) itemView.findViewById(R.id.tv_cbzt);
            cbrylbTv = (TextView) itemView.findViewById(R.id.tv_cbrylb);
            jfrylbTv = (TextView) itemView.findViewById(R.id.tv_jfrylb);
            zhjfndTv = (TextView) itemView.findViewById(R.id.tv_zhjfnd);
        }
    }

    public static final Parcelable.Creator<ResidentMedical> CREATOR = new Parcelable.Creator<ResidentMedical>() {
        @Override
        public ResidentMedical createFromParcel(Parcel source) {
            return new ResidentMedical(source);
        }

        @Override
        public ResidentMedical[] newArray(int size) {
            return new ResidentMedical[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rydjid comes first and the other four follow; the parcel constructor reads them in this
        // same order.
        dest.writeString(this.rydjid);
        dest.writeString(this.cbztmc);
        dest.writeString(this.cbrylbmc);
        dest.writeString(this.jfrylbmc);
        dest.writeString(this.zhjfnd);
    }

    protected ResidentMedical(Parcel in) {
        this.rydjid = in.readString();
        this.cbztmc = in.readString();
        this.cbrylbmc = in.readString();
        this.jfrylbmc = in.readString();
        this.zhjfnd = in.readString();
        parseEndDate(zhjfnd);
    }
}
