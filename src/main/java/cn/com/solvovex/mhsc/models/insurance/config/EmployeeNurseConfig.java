/*
 * Builds a four-fragment list in order: NursePaySummaryFragment, NursePayDetailFragment,
 * NurseInterruptSummaryFragment and NurseTreatHisFragment, each given rydjid. The summary also
 * gets personalTotal. Outside Flavor.weiHai the detail and history fragments receive startYear but
 * not endYear; under weiHai neither receives a year. Only the six base fields are parcelled.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.nurse.NurseInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.nurse.NursePayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.nurse.NursePaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.nurse.NurseTreatHisFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeNurseConfig extends BasicConfig implements Parcelable {

    /**
     * This constructor leaves the year and month fields at 0, which reach the fragments as
     * startYear 0 on non-weiHai flavors.
     */
    public EmployeeNurseConfig(String total) {
        this.personalTotal = total;
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        NursePaySummaryFragment summary = new NursePaySummaryFragment();
        // Must be set on the concrete type, since the variable is declared as
        // NursePaySummaryFragment for this call.
        summary.setPersonalTotal(personalTotal);
        summary.withType(rydjid);
        fragments.add(summary);

        if (Flavor.weiHai.match()) {
            DetailedBaseFragment detail = new NursePayDetailFragment();
            detail.withType(rydjid);
            fragments.add(detail);
        } else {
            // Example: a config built from data whose start year is Y hands Y to this detail
            // fragment, and the history fragment below gets the same Y.
            NursePayDetailFragment detail = new NursePayDetailFragment();
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);
        }


        DetailedBaseFragment interrupt = new NurseInterruptSummaryFragment();
        interrupt.withType(rydjid);
        fragments.add(interrupt);
        // Under weiHai the history fragment gets no year; otherwise it shares the detail
        // fragment's startYear.
        if (Flavor.weiHai.match()) {
            DetailedBaseFragment his = new NurseTreatHisFragment();
            his.withType(rydjid);
            fragments.add(his);
        } else {
            NurseTreatHisFragment his = new NurseTreatHisFragment();
            his.setStartYear(startYear);
            his.withType(rydjid);
            fragments.add(his);
        }

        return fragments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The total comes from the argument because the SummaryBase constructor does not set
     * personalTotal.
     */
    public EmployeeNurseConfig(SummaryBase data, String total) {
        super(data);
        this.personalTotal = total;
    }

    protected EmployeeNurseConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparcelling restores rydjid, the period and personalTotal through BasicConfig.
     */
    public static final Parcelable.Creator<EmployeeNurseConfig> CREATOR = new Parcelable.Creator<EmployeeNurseConfig>() {
        @Override
        public EmployeeNurseConfig createFromParcel(Parcel source) {
            return new EmployeeNurseConfig(source);
        }

        @Override
        public EmployeeNurseConfig[] newArray(int size) {
            return new EmployeeNurseConfig[size];
        }
    };
}
