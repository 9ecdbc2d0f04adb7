/*
 * Builds an ordered fragment list of pay summary, pay detail, interrupt summary and, outside
 * Flavor.weiHai, EBGiveHisFragment, each tagged with rydjid. The detail fragment gets different
 * year bounds depending on which Flavor matches. It adds no fields, so only the base fields travel
 * through the Parcel.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeebirth.EBGiveHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeebirth.EBInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeebirth.EBPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeebirth.EBPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeBirthConfig extends BasicConfig implements Parcelable {
    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        DetailedBaseFragment summary = new EBPaySummaryFragment();
        summary.withType(rydjid);
        fragments.add(summary);

        // The flavors are tested in order, so weiHai is checked first. Under weiHai the detail
        // gets no years, under taiAnMedical only startYear, and under any other flavor both
        // startYear and endYear.
        if (Flavor.weiHai.match()) {
            DetailedBaseFragment detail = new EBPayDetailFragment();
            detail.withType(rydjid);
            fragments.add(detail);
        } else  if (Flavor.taiAnMedical.match()){
            EBPayDetailFragment detail = new EBPayDetailFragment();
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);
        } else {
            EBPayDetailFragment detail = new EBPayDetailFragment();
            // With the no-arg constructor both years are 0 unless the setters ran first.
            detail.setEndYear(endYear);
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);
        }

        DetailedBaseFragment interrupt = new EBInterruptSummaryFragment();
        interrupt.withType(rydjid);
        fragments.add(interrupt);
        // For example, weiHai yields three fragments (summary, detail, interrupt), while any other
        // flavor appends EBGiveHisFragment for four.
        if (!Flavor.weiHai.match()) {
            DetailedBaseFragment post = new EBGiveHisFragment();
            post.withType(rydjid);
            fragments.add(post);
        }

        return fragments;
    }

    public EmployeeBirthConfig() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Only the period comes from data; rydjid is not set here, so fragments() passes null unless
     * setRydjid is called first.
     */
    public EmployeeBirthConfig(SummaryBase data) {
        super(data);
    }

    protected EmployeeBirthConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EmployeeBirthConfig> CREATOR = new Parcelable.Creator<EmployeeBirthConfig>() {
        @Override
        public EmployeeBirthConfig createFromParcel(Parcel source) {
            return new EmployeeBirthConfig(source);
        }

        @Override
        public EmployeeBirthConfig[] newArray(int size) {
            return new EmployeeBirthConfig[size];
        }
    };
}
