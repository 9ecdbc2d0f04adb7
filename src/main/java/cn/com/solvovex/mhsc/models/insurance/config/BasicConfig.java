/*
 * Holds the fields every insurance config shares: a rydjid, a start and end year and month, and a
 * personal total. It moves them through an Android Parcel. Each subclass supplies fragments() to
 * build its page list. Each also supplies a CREATOR that calls the protected Parcel constructor,
 * which reads the fields back in the order writeToParcel wrote them. Subclasses with extra fields
 * write those after these six.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.List;

public abstract class BasicConfig extends JsonBean implements Parcelable {
    protected String rydjid;
    protected int startYear;
    protected int startMonth;
    protected int endYear;
    protected int endMonth;
    /**
     * Kept as a String rather than a number; the SummaryBase constructor does not set it, so it
     * stays null until a setter or subclass constructor assigns it.
     */
    protected String personalTotal;

    public String getPersonalTotal() {
        return personalTotal;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setPersonalTotal(String personalTotal) {
        this.personalTotal = personalTotal;
    }

    public void setRydjid(String rydjid) {
        this.rydjid = rydjid;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public BasicConfig() {
    }

    /**
     * Every subclass shown builds new fragment instances on each call and passes rydjid to each
     * through withType.
     */
    public abstract List<DetailedBaseFragment> fragments();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: string, four ints, string.
        // Swapping any two writes shifts every later read.
        dest.writeString(this.rydjid);
        dest.writeInt(this.startYear);
        dest.writeInt(this.startMonth);
        dest.writeInt(this.endYear);
        dest.writeInt(this.endMonth);
        dest.writeString(this.personalTotal);
    }

    /**
     * Copies only the four period bounds from data; rydjid and personalTotal stay null here.
     */
    public BasicConfig(SummaryBase data) {
        startYear = data.getStartYear();
        startMonth = data.getStartMonth();
        endYear = data.getEndYear();
        endMonth = data.getEndMonth();
    }

    protected BasicConfig(Parcel in) {
        this.rydjid = in.readString();
        this.startYear = in.readInt();
        this.startMonth = in.readInt();
        this.endYear = in.readInt();
        this.endMonth = in.readInt();
        this.personalTotal = in.readString();
    }

}
