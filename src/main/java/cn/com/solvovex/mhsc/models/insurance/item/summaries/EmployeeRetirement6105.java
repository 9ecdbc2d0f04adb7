/*
 * Summary item holding three strings, cbrq, xzbzmc and xzbz, built from InsuranceSummaryData by
 * from(). It uses the same layout and holder fields as EmployeeMedical6105, but it maps the
 * inherited type string to view type 101 or 102. setData fills two views from cbrq and xzbzmc, and
 * the three strings go through a Parcel in a fixed order.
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

public class EmployeeRetirement6105 extends SummaryBase implements Parcelable {

    public static final Creator<EmployeeRetirement6105> CREATOR = new Creator<EmployeeRetirement6105>() {
        @Override
        public EmployeeRetirement6105 createFromParcel(Parcel in) {
            return new EmployeeRetirement6105(in);
        }

        @Override
        public EmployeeRetirement6105[] newArray(int size) {
            return new EmployeeRetirement6105[size];
        }
    };
    private String cbrq;
    private String xzbzmc;
    private String xzbz;

    public EmployeeRetirement6105(String cbrq, String xzbzmc, String xzbz) {
        this.cbrq = cbrq;
        this.xzbzmc = xzbzmc;
        this.xzbz = xzbz;
    }

    public static EmployeeRetirement6105 from(InsuranceSummaryData data) {
        return new EmployeeRetirement6105(data.getCbrq(), data.getXzbzmc(), data.getXzbz());
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int viewType() {
        // Only the exact string "zgyl" gives 101; every other value, null included, gives 102, so
        // this viewType cannot throw the way the Integer.valueOf versions can.
        if ("zgyl".equals(type)) {
            return 101;
        } else {
            return 102;
        }
    }

    @Override
    public BaseSummaryVH createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public boolean setData(BaseSummaryVH holder) {
        if (holder instanceof VH) {
            VH vh = (VH) holder;
            // xzbz is stored and parcelled, but setData does not display it.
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
        // Order cbrq, xzbzmc, xzbz must match the reads in the Parcel constructor.
        dest.writeString(this.cbrq);
        dest.writeString(this.xzbzmc);
        dest.writeString(this.xzbz);
    }

    protected EmployeeRetirement6105(Parcel in) {
        // No date parsing follows, since this item has no start or end date fields.
        this.cbrq = in.readString();
        this.xzbzmc = in.readString();
        this.xzbz = in.readString();
    }
}
