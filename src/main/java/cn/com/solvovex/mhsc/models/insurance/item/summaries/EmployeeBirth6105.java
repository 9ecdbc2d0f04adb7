/*
 * Builds a two-field summary card from three strings of an InsuranceSummaryData. It shares
 * DepartmentAged's layout but uses the fixed view type 501, and its holder makes no binding call
 * of its own. It is carried across a Parcel through CREATOR, which reads the strings in the order
 * they were written.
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

public class EmployeeBirth6105 extends SummaryBase implements Parcelable{
    private String cbrq;
    private String xzbz;
    private String xzbzmc;

    public EmployeeBirth6105(String cbrq, String xzbzmc, String xzbz) {
        this.cbrq = cbrq;
        this.xzbzmc = xzbzmc;
        this.xzbz = xzbz;
    }

    public static EmployeeBirth6105 from(InsuranceSummaryData insuranceSummaryData){
        // Arguments follow the constructor's order, with xzbzmc passed before xzbz.
        return new EmployeeBirth6105(insuranceSummaryData.getCbrq(), insuranceSummaryData.getXzbzmc(), insuranceSummaryData.getXzbz());
    }

    @Override
    public BaseSummaryVH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_employee_medical_6105;
    }

    @Override
    public int viewType() {
        return 501;
    }

    @Override
    public boolean setData(BaseSummaryVH viewHolder) {
        // A holder of any other class gets false and is left unchanged.
        if (viewHolder instanceof VH) {
            VH vh = (VH) viewHolder;
            vh.tvCbrq.setText(cbrq);
            // xzbzmc is shown in tvCbxz. xzbz is kept and parceled but not displayed.
            vh.tvCbxz.setText(xzbzmc);
            return true;
        }
        return false;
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
        // The write order cbrq, xzbzmc, xzbz must match the reads in the Parcel constructor.
        dest.writeString(this.cbrq);
        dest.writeString(this.xzbzmc);
        dest.writeString(this.xzbz);
    }

    protected EmployeeBirth6105(Parcel in) {
        this.cbrq = in.readString();
        this.xzbzmc = in.readString();
        this.xzbz = in.readString();
    }

    public static final Parcelable.Creator<EmployeeBirth6105> CREATOR = new Parcelable.Creator<EmployeeBirth6105>() {
        @Override
        public EmployeeBirth6105 createFromParcel(Parcel source) {
            return new EmployeeBirth6105(source);
        }

        @Override
        public EmployeeBirth6105[] newArray(int size) {
            return new EmployeeBirth6105[size];
        }
    };
}
