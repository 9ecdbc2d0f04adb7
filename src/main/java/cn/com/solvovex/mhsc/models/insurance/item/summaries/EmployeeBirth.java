/*
 * Builds a date-range summary card from month fields of an InsuranceSummaryData and shows it under
 * a fixed title. Both constructors assign the four strings and then call parseStartDate and
 * parseEndDate, so whatever SummaryBase derives from the dates is rebuilt after unparceling as
 * well. The view type comes from the inherited type string instead of a constant.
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
import cn.com.solvovex.mhsc.utils.AppDateUtils;

public class EmployeeBirth extends SummaryBase implements Parcelable{
    private String latestMonth;
    private String totalMonth;
    private String startDate;
    private String endDate;

    /**
     * Parsing runs after the fields are assigned, and receives the same date strings the fields
     * hold.
     */
    public EmployeeBirth(String latestMonth, String totalMonth, String startDate, String endDate) {
        this.latestMonth = latestMonth;
        this.totalMonth = totalMonth;
        this.startDate = startDate;
        this.endDate = endDate;
        parseStartDate(startDate);
        parseEndDate(endDate);
    }

    public static EmployeeBirth from(InsuranceSummaryData insuranceSummaryData){
        // The normalized b_maxny value fills both latestMonth and endDate, and the normalized
        // b_minny fills startDate. b_jfys is passed through unnormalized as totalMonth.
        return new EmployeeBirth(AppDateUtils.normalizeDate(insuranceSummaryData.getB_maxny()), insuranceSummaryData.getB_jfys(), AppDateUtils.normalizeDate(insuranceSummaryData.getB_minny()), AppDateUtils.normalizeDate(insuranceSummaryData.getB_maxny()));
    }

    @Override
    public BaseSummaryVH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_employee_injury;
    }

    @Override
    public boolean setData(BaseSummaryVH viewHolder) {

        if (viewHolder instanceof VH) {
            VH vh = (VH) viewHolder;
            // The title is a fixed literal here, not taken from the data.
            vh.titleTv.setText("生育保险");
            vh.startDateTv.setText(startDate);
            vh.endDateTv.setText(endDate);
            vh.latestMonthTv.setText(latestMonth);
            vh.monthTv.setText(totalMonth);
            return true;
        }
        return false;
    }

    public String getEndDate() {
        // Strips every dot and returns "" for null. For example, a stored "12.34" comes back as
        // "1234". The same rule holds for getStartDate.
        return endDate != null ? endDate.replace(".", "") : "";
    }

    public String getStartDate() {
        return startDate != null ? startDate.replace(".", "") : "";
    }

    @Override
    public int viewType() {
        // The inherited type must hold a decimal integer string, because Integer.valueOf throws
        // NumberFormatException for null or non-numeric text.
        return Integer.valueOf(type);
    }

    static class VH extends BaseSummaryVH {

        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_end_date)
        TextView endDateTv;
        @BindView(R.id.tv_month)
        TextView monthTv;
        @BindView(R.id.tv_latest_month)
        TextView latestMonthTv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        /**
         * Adds no binding call of its own, unlike DepartmentAged's holder.
         */
        public VH(View itemView) {
            super(itemView);
        }
    }

    public static final Parcelable.Creator<EmployeeBirth> CREATOR = new Parcelable.Creator<EmployeeBirth>() {
        @Override
        public EmployeeBirth createFromParcel(Parcel source) {
            return new EmployeeBirth(source);
        }

        @Override
        public EmployeeBirth[] newArray(int size) {
            return new EmployeeBirth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order latestMonth, totalMonth, startDate, endDate must match the reads in the Parcel
        // constructor.
        dest.writeString(this.latestMonth);
        dest.writeString(this.totalMonth);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    protected EmployeeBirth(Parcel in) {
        this.latestMonth = in.readString();
        this.totalMonth = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        parseStartDate(startDate);
        parseEndDate(endDate);
    }
}
