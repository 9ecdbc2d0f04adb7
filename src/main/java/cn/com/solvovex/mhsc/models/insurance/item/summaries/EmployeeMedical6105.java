/*
 * Summary item holding three strings, built from InsuranceSummaryData through from(). The adapter
 * side asks it for a layout and a fixed view type, builds a VH from the inflated view through
 * createViewHolder, and then calls setData to fill the two text views. The three strings also
 * travel through a Parcel, written and read in the same order.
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

public class EmployeeMedical6105 extends SummaryBase implements Parcelable {

    public static final Creator<EmployeeMedical6105> CREATOR = new Creator<EmployeeMedical6105>() {
        @Override
        public EmployeeMedical6105 createFromParcel(Parcel in) {
            return new EmployeeMedical6105(in);
        }

        @Override
        public EmployeeMedical6105[] newArray(int size) {
            return new EmployeeMedical6105[size];
        }
    };
    /**
     * cbrq fills tvCbrq and xzbzmc fills tvCbxz; xzbz is stored and parcelled but setData does not
     * read it.
     */
    private String cbrq;
    private String xzbzmc;
    private String xzbz;

    public EmployeeMedical6105(String cbrq, String xzbzmc, String xzbz) {
        this.cbrq = cbrq;
        this.xzbzmc = xzbzmc;
        this.xzbz = xzbz;
    }

    public static EmployeeMedical6105 from(InsuranceSummaryData data) {
        return new EmployeeMedical6105(data.getCbrq(), data.getXzbzmc(), data.getXzbz());
    }

    @Override
    public BaseSummaryVH createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public boolean setData(BaseSummaryVH holder) {
        // Any other holder type returns false and leaves the holder untouched.
        if (holder instanceof VH) {
            VH vh = (VH) holder;
            vh.tvCbrq.setText(cbrq);
            vh.tvCbxz.setText(xzbzmc);
            return true;
        }
        return false;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_employee_medical_6105;
    }

    @Override
    public int viewType() {
        // Fixed view type 301, independent of the inherited type field; EmployeeRetirement6105
        // uses the same layout but reports 101 or 102.
        return 301;
    }

    static class VH extends BaseSummaryVH {
        @BindView(R.id.tv_cbxz)
        TextView tvCbxz;
        @BindView(R.id.tv_cbrq)
        TextView tvCbrq;

        public VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order cbrq, xzbzmc, xzbz must match the reads in the Parcel constructor below.
        dest.writeString(this.cbrq);
        dest.writeString(this.xzbzmc);
        dest.writeString(this.xzbz);
    }

    protected EmployeeMedical6105(Parcel in) {
        this.cbrq = in.readString();
        this.xzbzmc = in.readString();
        this.xzbz = in.readString();
    }
}
