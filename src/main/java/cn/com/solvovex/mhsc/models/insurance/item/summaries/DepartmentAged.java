/*
 * Builds a summary card from three strings of an InsuranceSummaryData and writes two of them into
 * a two-field holder. The card can be carried in a Parcel and rebuilt through CREATOR, which reads
 * the strings back in the order they were written. Its layout is the same one EmployeeBirth6105
 * uses, and its view type is fixed at 801.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.adapter.BaseSummaryVH;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;

import com.zhy.autolayout.utils.AutoUtils;

public class DepartmentAged extends SummaryBase implements Parcelable {
    private String cbrq;
    private String xzbz;
    private String xzbzmc;

    public DepartmentAged(String cbrq, String xzbzmc, String xzbz) {
        this.cbrq = cbrq;
        this.xzbzmc = xzbzmc;
        this.xzbz = xzbz;
    }

    /**
     * The constructor takes xzbzmc before xzbz, which is the reverse of the field declaration
     * order, so arguments must follow the parameter list.
     */
    public static DepartmentAged from(InsuranceSummaryData insuranceSummaryData) {
        return new DepartmentAged(insuranceSummaryData.getCbrq(), insuranceSummaryData.getXzbzmc(), insuranceSummaryData.getXzbz());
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
        return 801;
    }

    @Override
    public boolean setData(BaseSummaryVH viewHolder) {
        // Returns false and leaves the holder untouched when it is not this class's VH.
        if (viewHolder instanceof VH) {
            VH vh = (VH) viewHolder;
            vh.tvCbrq.setText(cbrq);
            // The date goes to tvCbrq and the name xzbzmc to tvCbxz. xzbz is stored and parceled
            // but never displayed.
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
            // Unlike the other summary holders here, this one calls ButterKnife.bind and
            // AutoUtils.auto directly on its row view.
            ButterKnife.bind(itemView);
            AutoUtils.auto(itemView);
        }
    }

    @Override
    public void setType(String type) {
        // Stores into the type field inherited from SummaryBase. viewType ignores it and still
        // returns 801.
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is cbrq, xzbzmc, xzbz. The Parcel constructor reads back in that same
        // order, and any change must be made in both places.
        dest.writeString(this.cbrq);
        dest.writeString(this.xzbzmc);
        dest.writeString(this.xzbz);
    }

    protected DepartmentAged(Parcel in) {
        this.cbrq = in.readString();
        this.xzbzmc = in.readString();
        this.xzbz = in.readString();
    }

    public static final Parcelable.Creator<DepartmentAged> CREATOR = new Parcelable.Creator<DepartmentAged>() {
        @Override
        public DepartmentAged createFromParcel(Parcel source) {
            return new DepartmentAged(source);
        }

        @Override
        public DepartmentAged[] newArray(int size) {
            return new DepartmentAged[size];
        }
    };
}
