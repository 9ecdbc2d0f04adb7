/*
 * Builds the large-amount medical insurance summary card and moves it through a Parcel. Both
 * constructors store the same four strings and then hand the start and end dates to SummaryBase's
 * parsing, so a card built by from and one restored by CREATOR hold the same state. setData fills
 * the layout shared with the other employee cards and sets the title text itself.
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
 * 大额医疗保险 summary card: the contribution period, the latest paid month and the total months,
 * from the medi303_ fields of the insurance summary.
 */
public class EmployeeLargeMedical extends SummaryBase implements Parcelable {
    private String latestMonth;
    private String totalMonth;
    private String startDate;
    private String endDate;

    public EmployeeLargeMedical(String latestMonth, String totalMonth, String startDate, String endDate) {
        this.latestMonth = latestMonth;
        this.totalMonth = totalMonth;
        this.startDate = startDate;
        this.endDate = endDate;
        parseStartDate(startDate);
        // Parsing runs on the arguments after the fields are assigned, so the stored text and the
        // parsed dates come from the same strings.
        parseEndDate(endDate);
    }

    public static EmployeeLargeMedical from(InsuranceSummaryData data) {
        // medi303_maxny is normalized twice, once as latestMonth and once as endDate, so both show
        // the same text; medi303_jfys goes in unformatted.
        return new EmployeeLargeMedical(AppDateUtils.normalizeDate(data.getMedi303_maxny()), data.getMedi303_jfys(),
                AppDateUtils.normalizeDate(data.getMedi303_minny()), AppDateUtils.normalizeDate(data.getMedi303_maxny()));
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
            // The layout is the one the work-injury card uses, so only this literal distinguishes
            // the card.
            vh.titleTv.setText("大额医疗保险");
            vh.startDateTv.setText(startDate);
            vh.endDateTv.setText(endDate);
            vh.latestMonthTv.setText(latestMonth);
            vh.monthTv.setText(totalMonth);
            return true;
        }
        return false;
    }

    @Override
    public int viewType() {
        // Integer.valueOf on the inherited type, unboxed on return; a string type that is null or
        // not a decimal integer throws NumberFormatException.
        return Integer.valueOf(type);
    }

    /**
     * Looks up the five views once; an id absent from item_summary_employee_injury leaves a null
     * field, and setData then throws.
     */
    static class VH extends BaseSummaryVH {
        TextView startDateTv;
        TextView endDateTv;
        TextView monthTv;
        TextView latestMonthTv;
        TextView titleTv;

        public VH(View itemView) {
            super(itemView);
            startDateTv = (TextView) itemView.findViewById(R.id.tv_start_date);
            endDateTv = (TextView) itemView.findViewById(R.id.tv_end_date);
            monthTv = (TextView) itemView.findViewById(R.id.tv_month);
            latestMonthTv = (TextView) itemView.findViewById(R.id.tv_latest_month);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Android's Parcelable contract locates this public static field by name; createFromParcel
     * delegates to the protected parcel constructor.
     */
    public static final Parcelable.Creator<EmployeeLargeMedical> CREATOR = new Parcelable.Creator<EmployeeLargeMedical>() {
        @Override
        public EmployeeLargeMedical createFromParcel(Parcel source) {
            return new EmployeeLargeMedical(source);
        }

        @Override
        public EmployeeLargeMedical[] newArray(int size) {
            return new EmployeeLargeMedical[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is latestMonth, totalMonth, startDate, endDate, and the parcel
        // constructor must read in the same order, or strings land in the wrong fields.
        dest.writeString(this.latestMonth);
        dest.writeString(this.totalMonth);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    protected EmployeeLargeMedical(Parcel in) {
        this.latestMonth = in.readString();
        this.totalMonth = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        parseStartDate(startDate);
        parseEndDate(endDate);
    }
}
