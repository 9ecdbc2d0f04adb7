/*
 * Pension summary item that shows one of two card forms. retired() is true only when the inherited
 * type is "101" and txrybz is "1"; in that case createViewHolder builds a RetiredVH and
 * itemLayoutRes returns the retired layout, and otherwise they give a VH and the regular layout.
 * setData fills whichever holder it gets, using payment fields for RetiredVH and contribution
 * dates, months and amount for VH. Both choices read type, so setType must run before the layout
 * and holder are requested, and type must not change between those calls.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.adapter.BaseSummaryVH;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

public class EmployeeRetirement extends SummaryBase implements Parcelable {
    public static final Creator<EmployeeRetirement> CREATOR = new Creator<EmployeeRetirement>() {
        @Override
        public EmployeeRetirement createFromParcel(Parcel in) {
            return new EmployeeRetirement(in);
        }

        @Override
        public EmployeeRetirement[] newArray(int size) {
            return new EmployeeRetirement[size];
        }
    };
    /**
     * Only FLAG_101 is used by retired(), and type must equal it exactly.
     */
    private static final transient String FLAG_101 = "101";
    private static final transient String FLAG_102 = "102";
    private String startDate;        //  缴费开始月份
    private String endDate;
    private String totalMonth;        // 累计缴费
    private String amount;

    // 用于区分是否是退休人员
    private static final transient String RETIRED_FLAG = "1";

    /**
     * Compared with RETIRED_FLAG in retired(); any other value, including null, gives the regular
     * card.
     */
    private String txrybz;
    private String zt;
    private String ffbz;
    private String dyffzt;
    private String dyxsksny;
    private String zdqk;    // 中断情况

    /**
     * Parameter order differs from field order (amount comes first); from() and the Parcel code
     * follow this order.
     */
    public EmployeeRetirement(String amount, String totalMonth, String startDate, String endDate, String txrybz, String zt, String ffbz,
                              String dyffzt, String dyxsksny, String zdqk) {
        this.amount = amount;
        this.totalMonth = totalMonth;
        this.startDate = startDate;
        this.endDate = endDate;
        this.txrybz = txrybz;
        this.zt = zt;
        this.ffbz = ffbz;
        this.dyffzt = dyffzt;
        this.dyxsksny = dyxsksny;
        this.zdqk = zdqk;

        // Dates are parsed after all fields are assigned; the Parcel constructor makes the same
        // two calls.
        parseStartDate(startDate);
        parseEndDate(endDate);
    }

    private EmployeeRetirement() {
    }

    public static EmployeeRetirement from(InsuranceSummaryData data) {
        // amount goes through MoneyFormatter.formatMoneyPlain, the a_ month fields and dyxsksny go
        // through normalizeDate, and the other status strings are passed unchanged.
        return new EmployeeRetirement(MoneyFormatter.formatMoneyPlain(data.getAgedaccsum()), data.getA_jfys(), AppDateUtils.normalizeDate(data.getA_minny()), AppDateUtils.normalizeDate(data.getA_maxny()),
                data.getTxrybz(), data.getZt(), data.getFfbz(), data.getDyffzt(), AppDateUtils.normalizeDate(data.getDyxsksny()), data.getA_zdqk());
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    private boolean retired() {
        // Example: type "101" with txrybz "1" gives true; type "102" with txrybz "1", or type
        // "101" with txrybz "0", gives false.
        return FLAG_101.equals(type) && RETIRED_FLAG.equals(txrybz);
    }

    @Override
    public int viewType() {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric type, so type
        // must hold a number string such as "101" before the adapter reads it.
        return Integer.valueOf(type);
    }

    @Override
    public BaseSummaryVH createViewHolder(View view) {
        // This method and itemLayoutRes both branch on retired(), so the holder class and the
        // inflated layout stay paired only while type and txrybz stay unchanged between the two
        // calls.
        if (retired()) {
            return new RetiredVH(view);
        }
        return new VH(view);
    }

    @Override
    public boolean setData(BaseSummaryVH holder) {
        if (holder instanceof VH) {
            VH vh = (VH) holder;
            vh.titleTv.setText("职工养老保险");
            vh.startDateTv.setText(startDate);
            vh.endDateTv.setText(endDate);
            // On the huaiNan flavor the amount slot shows zdqk under a fixed label and amount is
            // not shown; other flavors keep the layout's own label and show amount.
            if (Flavor.huaiNan.match()) {
                vh.tvGRZHZE.setText("中断情况");
                vh.amountTv.setText(zdqk);
            } else {
                vh.amountTv.setText(amount);
            }
            vh.monthTv.setText(totalMonth);
            return true;
        } else if (holder instanceof RetiredVH) {
            RetiredVH vh = (RetiredVH) holder;
            vh.titleTv.setText("职工养老保险");
            vh.stateTv.setText(zt);
            vh.giveStandardTv.setText(ffbz);
            vh.giveStatusTv.setText(dyffzt);
            vh.startDateTv.setText(dyxsksny);
            return true;
        }
        return false;
    }

    public String getStartDate() {
        // Strips every dot, as EmployeeNurse does; null gives an empty string.
        return startDate != null ? startDate.replace(".", "") : "";
    }

    public String getEndDate() {
        return endDate != null ? endDate.replace(".", "") : "";
    }

    @Override
    protected int itemLayoutRes() {
        // Uses the same retired() test as createViewHolder, so both must see the same type and
        // txrybz.
        return retired() ? R.layout.item_summary_employee_retirement_retired : R.layout.item_summary_employee_retirement;
    }

    static class RetiredVH extends BaseSummaryVH {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_state)
        TextView stateTv;
        @BindView(R.id.tv_give_status)          // 当月发放状态
        TextView giveStatusTv;
        @BindView(R.id.tv_give_standard)         // 月发放标准
        TextView giveStandardTv;
        @BindView(R.id.tv_start_date)           // 待遇享受开始年月
        TextView startDateTv;

        public RetiredVH(View itemView) {
            super(itemView);
        }
    }

    static class VH extends BaseSummaryVH {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_end_date)
        TextView endDateTv;
        @BindView(R.id.tv_month)
        TextView monthTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.grzhze)
        TextView tvGRZHZE;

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
        // Ten strings in this order; the Parcel constructor reads them back in the same order, so
        // any change to one list must be made to the other.
        dest.writeString(this.amount);
        dest.writeString(this.totalMonth);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.txrybz);
        dest.writeString(this.zt);
        dest.writeString(this.ffbz);
        dest.writeString(this.dyffzt);
        dest.writeString(this.dyxsksny);
        dest.writeString(this.zdqk);
    }

    protected EmployeeRetirement(Parcel in) {
        this.amount = in.readString();
        this.totalMonth = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.txrybz = in.readString();
        this.zt = in.readString();
        this.ffbz = in.readString();
        this.dyffzt = in.readString();
        this.dyxsksny = in.readString();
        this.zdqk = in.readString();
        // Repeats the date parsing done by the main constructor, since only the raw strings are
        // parcelled.
        parseStartDate(startDate);
        parseEndDate(endDate);
    }
}
