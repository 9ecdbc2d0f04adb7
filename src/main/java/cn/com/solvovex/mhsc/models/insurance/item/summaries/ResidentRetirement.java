/*
 * Holds one resident pension insurance summary as six strings and shows it as a list item. from
 * copies the values out of an InsuranceSummaryData and normalizes the enrolment date. isRetired
 * then tests the person category code, and that one test picks both the layout and the holder
 * class; setData fills whichever holder it is handed. Writing to a Parcel and the Parcel
 * constructor carry the six strings in one fixed order.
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

/**
 * 居民养老保险详情
 */

public class ResidentRetirement extends SummaryBase implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the protected constructor below, as Parcelable
     * requires.
     */
    public static final Creator<ResidentRetirement> CREATOR = new Creator<ResidentRetirement>() {
        @Override
        public ResidentRetirement createFromParcel(Parcel in) {
            return new ResidentRetirement(in);
        }

        @Override
        public ResidentRetirement[] newArray(int size) {
            return new ResidentRetirement[size];
        }
    };
    private final String typeCodeA = "C0A";
    /**
     * This is the only code that is tested: a personType equal to it selects the retired layout
     * and holder.
     */
    private final String typeCodeC = "C0C";
    private final String typeCodeE = "C0E";
    private String status; //状态
    private String totalYear;//累计缴费年数
    private String totalMoney; //个人账户总额
    private String startDate; //参保日期
    private String personType; //参保人员类别
    private String giveStatus; //待遇发放状态

    /**
     * @param status      RG_CBRYLBMC
     * @param giveStatus  待遇发放状态 RG_DYFFZTMC
     * @param totalYear   累计缴费年数 RG_LJJFNS
     * @param startDate   参保日期 RG_CBRQ
     * @param totalMoney  个人账户总额 RG_GRZHZE
     * @param personType  参保人员类别 RG_CBRYLB
     */
    public ResidentRetirement(String status, String giveStatus, String totalYear, String startDate, String totalMoney,
                              String personType) {
        this.status = status;
        this.giveStatus = giveStatus;
        this.totalYear = totalYear;
        this.startDate = startDate;
        this.totalMoney = totalMoney;
        this.personType = personType;
    }

    /**
     * Arguments follow the constructor's order. status receives the category name (rg_cbrylbmc),
     * while personType receives the category code (rg_cbrylb) that isRetired compares.
     */
    public static ResidentRetirement from(InsuranceSummaryData data) {
        return new ResidentRetirement(
                data.getRg_cbrylbmc(),
                data.getRg_dyffztmc(),
                data.getRg_ljjfns(),
                AppDateUtils.normalizeDate(data.getRg_cbrq()),
                data.getRg_grzhze(),
                data.getRg_cbrylb()
        );
    }

    /**
     * The match is exact and case-sensitive; a null or any other code, such as C0A, counts as not
     * retired.
     */
    private boolean isRetired() {
        return typeCodeC.equals(personType);
    }

    /**
     * Uses the same test as itemLayoutRes, so the holder's view ids match the layout that was
     * inflated.
     */
    @Override
    public BaseSummaryVH createViewHolder(View view) {
        return isRetired() ? new RetiredVH(view) : new NormalVH(view);
    }

    @Override
    protected int itemLayoutRes() {
        return isRetired() ? R.layout.item_summary_resident_retirement_retired :
                R.layout.item_summary_resident_retirement_normal;
    }

    @Override
    public boolean setData(BaseSummaryVH baseSummaryVH) {
        if (baseSummaryVH instanceof RetiredVH) {
            RetiredVH vh = (RetiredVH) baseSummaryVH;
            vh.titleTv.setText("居民养老保险");
            vh.startDateTv.setText(startDate);
            vh.yearsTv.setText(totalYear);
            vh.statusTv.setText(status);
            vh.giveStatusTv.setText(giveStatus);
            return true;
        } else if (baseSummaryVH instanceof NormalVH) {
            NormalVH vh = (NormalVH) baseSummaryVH;
            vh.titleTv.setText("居民养老保险");
            vh.startDateTv.setText(startDate);
            vh.yearsTv.setText(totalYear);
            vh.statusTv.setText(status);
            vh.amountTv.setText(totalMoney);
            return true;
        }
        return false;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parses the string set through setType, so type must already hold a decimal integer: "3"
     * gives 3, while null or non-numeric text throws NumberFormatException.
     */
    @Override
    public int viewType() {
        return Integer.valueOf(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in the Parcel constructor, field for field. The
     * inherited type and date fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.giveStatus);
        dest.writeString(this.totalYear);
        dest.writeString(this.startDate);
        dest.writeString(this.totalMoney);
        dest.writeString(this.personType);
    }

    protected ResidentRetirement(Parcel in) {
        this.status = in.readString();
        this.giveStatus = in.readString();
        this.totalYear = in.readString();
        this.startDate = in.readString();
        this.totalMoney = in.readString();
        this.personType = in.readString();
    }

    /**
     * Holder for the normal layout; the matching ViewBinding class fills its fields through the
     * ids below.
     */
    static class NormalVH extends BaseSummaryVH {
        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_year)
        TextView yearsTv;
        @BindView(R.id.tv_status)
        TextView statusTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        public NormalVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the retired layout; it differs from NormalVH only in having giveStatusTv in place
     * of amountTv.
     */
    static class RetiredVH extends BaseSummaryVH {
        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_year)
        TextView yearsTv;
        @BindView(R.id.tv_status)
        TextView statusTv;
        @BindView(R.id.tv_give_status)
        TextView giveStatusTv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        public RetiredVH(View itemView) {
            super(itemView);
        }
    }
}
