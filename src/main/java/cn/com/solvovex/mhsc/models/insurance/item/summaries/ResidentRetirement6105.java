/*
 * Holds an enrolment summary as three strings (enrolment date, nature code and nature name) and
 * shows it in one fixed layout with one holder. from copies the values out of
 * InsuranceSummaryData, and setData puts the date and the nature name on screen.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.adapter.BaseSummaryVH;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;

public class ResidentRetirement6105 extends SummaryBase implements Parcelable {

    public static final Creator<ResidentRetirement6105> CREATOR = new Creator<ResidentRetirement6105>() {
        @Override
        public ResidentRetirement6105 createFromParcel(Parcel in) {
            return new ResidentRetirement6105(in);
        }

        @Override
        public ResidentRetirement6105[] newArray(int size) {
            return new ResidentRetirement6105[size];
        }
    };
    private final String typeCodeA = "C0A";
    private final String typeCodeC = "C0C";
    private final String typeCodeE = "C0E";
    private String cbrq; //参保日期
    private String xzbz; //性质标志
    private String xzbzmc; //性质标志名称

    /**
     * @param cbrq    参保日期
     * @param xzbzmc  性质标志名称
     * @param xzbz    性质标志代码
     */
    public ResidentRetirement6105(String cbrq, String xzbzmc, String xzbz) {
        this.cbrq = cbrq;
        this.xzbz = xzbz;
        this.xzbzmc = xzbzmc;
    }

    /**
     * The constructor takes the name before the code, so the getters are passed in that order.
     */
    public static ResidentRetirement6105 from(InsuranceSummaryData data) {
        return new ResidentRetirement6105(
                data.getCbrq(),
                data.getXzbzmc(),
                data.getXzbz()
        );
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_employee_medical_6105;
    }

    /**
     * Always 601, whatever type holds, unlike ResidentRetirement, which parses type.
     */
    @Override
    public int viewType() {
        return 601;
    }

    @Override
    public BaseSummaryVH createViewHolder(View view) {
        return new NormalVH(view);
    }

    /**
     * Only the date and the nature name are shown; the code xzbz is kept and parceled but not
     * displayed. Any other holder class gets false.
     */
    @Override
    public boolean setData(BaseSummaryVH baseSummaryVH) {
        if (baseSummaryVH instanceof NormalVH) {
            NormalVH vh = (NormalVH) baseSummaryVH;
            vh.tvCbrq.setText(cbrq);
            vh.tvCbxz.setText(xzbzmc);
            return true;
        }
        return false;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is cbrq, xzbz, xzbzmc, which differs from the constructor's parameter order.
     * The Parcel constructor reads in this same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cbrq);
        dest.writeString(this.xzbz);
        dest.writeString(this.xzbzmc);
    }

    protected ResidentRetirement6105(Parcel in) {
        this.cbrq = in.readString();
        this.xzbz = in.readString();
        this.xzbzmc = in.readString();
    }

    static class NormalVH extends BaseSummaryVH {
        @BindView(R.id.tv_cbxz)
        TextView tvCbxz;
        @BindView(R.id.tv_cbrq)
        TextView tvCbrq;

        public NormalVH(View itemView) {
            super(itemView);
        }
    }
}
