/*
 * Picks the office retirement detail pages from the flag txrybz. A value of exactly "1" yields a
 * single give history fragment. Any other value, including null, yields the pay summary, pay
 * detail, interruption summary and give history, in that order. In that case the pay summary
 * receives personalTotal, and the detail and give history fragments are bounded by the inherited
 * startYear and endYear. txrybz is the only field this class adds to the parcel, and it is written
 * and read after the base class data.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.officeretirement.OFGiveHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.officeretirement.OFInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.officeretirement.OFPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.officeretirement.OFPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class OfficeRetirementConfig extends BasicConfig implements Parcelable {
    private String txrybz;//退休人员标志 1已退

    /**
     * personalTotal is an inherited field; both public constructors assign it directly alongside
     * txrybz.
     */
    public OfficeRetirementConfig(String txrybz, String personalTotal) {
        this.txrybz = txrybz;
        this.personalTotal = personalTotal;
    }

    public OfficeRetirementConfig(SummaryBase summary, String txrybz, String personalTotal) {
        super(summary);
        this.txrybz = txrybz;
        this.personalTotal = personalTotal;
    }


    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();

        DetailedBaseFragment one;

        // Calling equals on the literal keeps a null txrybz from throwing; null takes the else
        // branch.
        if ("1".equals(txrybz)) {
            // In this branch the give history gets no year bounds, unlike the one built in the
            // else branch.
            one = new OFGiveHisFragment();
            one.withType(rydjid);
            res.add(one);
        } else {
            one = new OFPaySummaryFragment();
            ((OFPaySummaryFragment) one).setPersonalTotal(personalTotal);
            one.withType(rydjid);
            res.add(one);

            one = new OFPayDetailFragment();
            ((OFPayDetailFragment) one).setMaxYear(endYear);
            ((OFPayDetailFragment) one).setMinYear(startYear);
            one.withType(rydjid);
            res.add(one);

            one = new OFInterruptSummaryFragment();
            one.withType(rydjid);
            res.add(one);

            one = new OFGiveHisFragment();
            ((OFGiveHisFragment) one).setMaxYear(endYear);
            ((OFGiveHisFragment) one).setMinYear(startYear);
            one.withType(rydjid);
            res.add(one);
        }
        return res;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay after super.writeToParcel to match the read order in the parcel
        // constructor; swapping either side would misread the stream.
        dest.writeString(txrybz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfficeRetirementConfig> CREATOR = new Creator<OfficeRetirementConfig>() {
        @Override
        public OfficeRetirementConfig createFromParcel(Parcel in) {
            return new OfficeRetirementConfig(in);
        }

        @Override
        public OfficeRetirementConfig[] newArray(int size) {
            return new OfficeRetirementConfig[size];
        }
    };

    protected OfficeRetirementConfig(Parcel in) {
        super(in);
        txrybz = in.readString();
    }
}
