/*
 * Nurse-insurance summary item: from() takes the n_ fields of InsuranceSummaryData, normalizes the
 * month fields with AppDateUtils and stores them as display strings. Construction, whether direct
 * or from a Parcel, passes the start and end dates to the inherited parseStartDate and
 * parseEndDate. setData writes a fixed title and the four strings into the VH made by
 * createViewHolder, and viewType derives the view type from the inherited type string.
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

public class EmployeeNurse extends SummaryBase implements Parcelable {
    public static final Creator<EmployeeNurse> CREATOR = new Creator<EmployeeNurse>() {
        @Override
        public EmployeeNurse createFromParcel(Parcel in) {
            return new EmployeeNurse(in);
        }

        @Override
        public EmployeeNurse[] newArray(int size) {
            return new EmployeeNurse[size];
        }
    };
    private String startDate;        //  缴费开始月份
    private String endDate;
    private String totalMonth;        // 累计缴费
    private String latestMonth;

    /**
     * Argument order is latestMonth, totalMonth, startDate, endDate, which differs from the order
     * the fields are declared in; from() follows this order.
     */
    public EmployeeNurse(String latestMonth, String totalMonth, String startDate, String endDate) {
        this.latestMonth = latestMonth;
        this.totalMonth = totalMonth;
        this.startDate = startDate;
        this.endDate = endDate;

        // Parsing runs after the fields are set; the Parcel constructor repeats these two calls so
        // a restored item is parsed the same way.
        parseStartDate(startDate);
        parseEndDate(endDate);
    }

    public static EmployeeNurse from(InsuranceSummaryData data) {
        // n_maxny is used twice, as latestMonth and as endDate, so both always show the same
        // normalized month; n_jfys is passed unchanged as the total month count.
        return new EmployeeNurse(AppDateUtils.normalizeDate(data.getN_maxny()), data.getN_jfys(), AppDateUtils.normalizeDate(data.getN_minny()), AppDateUtils.normalizeDate(data.getN_maxny()));
    }

    @Override
    public int viewType() {
        // Integer.valueOf throws NumberFormatException if type is null or not a decimal number:
        // "301" gives 301, but "zgyl" fails.
        return Integer.valueOf(type);
    }

    @Override
    public BaseSummaryVH createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public boolean setData(BaseSummaryVH holder) {
        if (holder instanceof VH) {
            VH vh = (VH) holder;
            // The title is a fixed string, not taken from the data.
            vh.titleTv.setText("护理保险");
            vh.startDateTv.setText(startDate);
            vh.endDateTv.setText(endDate);
            vh.latestMonthTv.setText(latestMonth);
            vh.monthTv.setText(totalMonth);
            return true;
        }
        return false;
    }

    public String getStartDate() {
        // Removes every dot, so a value such as "2019.05" becomes "201905"; null gives an empty
        // string.
        return startDate != null ? startDate.replace(".", "") : "";
    }

    public String getEndDate() {
        return endDate != null ? endDate.replace(".", "") : "";
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_summary_employee_injury;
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
        // Write order latestMonth, totalMonth, startDate, endDate must match the reads in the
        // Parcel constructor.
        dest.writeString(this.latestMonth);
        dest.writeString(this.totalMonth);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    protected EmployeeNurse(Parcel in) {
        this.latestMonth = in.readString();
        this.totalMonth = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        parseStartDate(startDate);
        parseEndDate(endDate);
    }
}
