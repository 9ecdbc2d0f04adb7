/*
 * Chooses the page list from txrybz and the build Flavor. Under Flavor.huaiNan with txrybz other
 * than "1", it returns three fragments: summary, detail with both years, and interrupt summary.
 * Otherwise, txrybz "1" gives a single ERGiveHisFragment, and any other value gives summary,
 * detail, interrupt and give-history. txrybz is parcelled after the base fields, so the write and
 * read order must stay aligned.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement.ERGiveHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement.ERInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement.ERPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement.ERPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRetirementConfig extends BasicConfig implements Parcelable {
    /**
     * Compared only through "1".equals, so null or any other value counts as not "1" and selects
     * the multi-fragment path.
     */
    private String txrybz;

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        // This test runs before the general branch and returns early, so a huaiNan build with
        // txrybz not "1" skips the weiHai checks and gets no give-history fragment.
        if (Flavor.huaiNan.match() && !"1".equals(txrybz)) {
            ERPaySummaryFragment summary = new ERPaySummaryFragment();
            summary.setPersonalTotal(personalTotal);
            summary.withType(rydjid);
            fragments.add(summary);

            // The huaiNan detail always gets both endYear and startYear, whatever other flavor
            // checks might say.
            ERPayDetailFragment detail = new ERPayDetailFragment();
            detail.setEndYear(endYear);
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);

            DetailedBaseFragment interrupt = new ERInterruptSummaryFragment();
            interrupt.withType(rydjid);
            fragments.add(interrupt);
            return fragments;
        }

        // Example: txrybz "1" gives one fragment on every flavor, including huaiNan. txrybz "0" on
        // weiHai gives four, with no year bounds on the detail or the history fragment.
        if ("1".equals(txrybz)) {
            DetailedBaseFragment post = new ERGiveHisFragment();
            post.withType(rydjid);
            fragments.add(post);
        } else {
            ERPaySummaryFragment summary = new ERPaySummaryFragment();
            summary.setPersonalTotal(personalTotal);
            summary.withType(rydjid);
            fragments.add(summary);

            if (Flavor.weiHai.match()) {
                DetailedBaseFragment detail = new ERPayDetailFragment();
                detail.withType(rydjid);
                fragments.add(detail);
            } else {
                // Outside weiHai the detail receives both years, while the history fragment below
                // receives only startYear.
                ERPayDetailFragment detail = new ERPayDetailFragment();
                detail.setEndYear(endYear);
                detail.setStartYear(startYear);
                detail.withType(rydjid);
                fragments.add(detail);
            }

            DetailedBaseFragment interrupt = new ERInterruptSummaryFragment();
            interrupt.withType(rydjid);
            fragments.add(interrupt);

            if (Flavor.weiHai.match()) {
                DetailedBaseFragment post = new ERGiveHisFragment();
                post.withType(rydjid);
                fragments.add(post);
            } else {
                ERGiveHisFragment post = new ERGiveHisFragment();
                post.setStartYear(startYear);
                post.withType(rydjid);
                fragments.add(post);
            }

        }

        return fragments;
    }

    /**
     * This constructor leaves the period fields at 0; only the flag and the total are set.
     */
    public EmployeeRetirementConfig(String txrybz, String total) {
        this.txrybz = txrybz;
        this.personalTotal = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the six base fields; the Parcel constructor reads it last to match, so any
        // new field must keep this pairing.
        dest.writeString(this.txrybz);
    }

    /**
     * The period comes from data, while the flag and total come from the arguments, since
     * BasicConfig(SummaryBase) sets neither.
     */
    public EmployeeRetirementConfig(SummaryBase data, String txrybz, String total) {
        super(data);
        this.txrybz = txrybz;
        this.personalTotal = total;
    }

    protected EmployeeRetirementConfig(Parcel in) {
        super(in);
        // Read after super(in) has consumed the base fields, mirroring the write order.
        this.txrybz = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparcelling restores txrybz as well, so a restored config picks the same fragment path as
     * the original.
     */
    public static final Parcelable.Creator<EmployeeRetirementConfig> CREATOR = new Parcelable.Creator<EmployeeRetirementConfig>() {
        @Override
        public EmployeeRetirementConfig createFromParcel(Parcel source) {
            return new EmployeeRetirementConfig(source);
        }

        @Override
        public EmployeeRetirementConfig[] newArray(int size) {
            return new EmployeeRetirementConfig[size];
        }
    };
}
