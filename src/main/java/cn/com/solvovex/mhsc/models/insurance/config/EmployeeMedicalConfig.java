/*
 * Builds four fragments in order: pay summary, pay detail, interrupt summary and treat history,
 * each tagged with rydjid. personalTotal is handed to the summary fragment. Outside Flavor.weiHai
 * the detail and history fragments receive startYear only and never endYear; under weiHai they
 * receive no year. Both public constructors take the total explicitly, and parcelling reuses the
 * base fields, personalTotal included.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeemedical.EMInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeemedical.EMPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeemedical.EMPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeemedical.EMTreatHisFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeMedicalConfig extends BasicConfig implements Parcelable {

    /**
     * Without SummaryBase the years stay 0, so on non-weiHai flavors the fragments receive
     * startYear 0 unless setStartYear was called.
     */
    public EmployeeMedicalConfig(String total) {
        this.personalTotal = total;
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        EMPaySummaryFragment summary = new EMPaySummaryFragment();
        // A null total is passed through unchanged when the constructor got null.
        summary.setPersonalTotal(personalTotal);
        summary.withType(rydjid);
        fragments.add(summary);

        if (Flavor.weiHai.match()) {
            DetailedBaseFragment detail = new EMPayDetailFragment();
            detail.withType(rydjid);
            fragments.add(detail);
        } else {
            EMPayDetailFragment detail = new EMPayDetailFragment();
            // Only the start year is forwarded; endYear is stored on this object but this method
            // never reads it.
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);
        }

        DetailedBaseFragment interrupt = new EMInterruptSummaryFragment();
        interrupt.withType(rydjid);
        fragments.add(interrupt);

        // This repeats the earlier weiHai test for the history fragment, so both flavor-dependent
        // fragments follow the same rule.
        if (Flavor.weiHai.match()) {
            DetailedBaseFragment his = new EMTreatHisFragment();
            his.withType(rydjid);
            fragments.add(his);
        } else {
            EMTreatHisFragment his = new EMTreatHisFragment();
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
     * Takes the period from data and the total from its own argument, because
     * BasicConfig(SummaryBase) leaves personalTotal null.
     */
    public EmployeeMedicalConfig(SummaryBase data, String total) {
        super(data);
        this.personalTotal = total;
    }

    /**
     * personalTotal is restored by BasicConfig, so an unparcelled copy keeps the total from its
     * original construction.
     */
    protected EmployeeMedicalConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EmployeeMedicalConfig> CREATOR = new Parcelable.Creator<EmployeeMedicalConfig>() {
        @Override
        public EmployeeMedicalConfig createFromParcel(Parcel source) {
            return new EmployeeMedicalConfig(source);
        }

        @Override
        public EmployeeMedicalConfig[] newArray(int size) {
            return new EmployeeMedicalConfig[size];
        }
    };
}
