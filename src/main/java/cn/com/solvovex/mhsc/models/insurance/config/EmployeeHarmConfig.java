/*
 * Builds a four-fragment list in a fixed order: EHPaySummaryFragment, EHPayDetailFragment,
 * EHInterruptSummaryFragment and EHGiveHisFragment, each given rydjid. Only the detail fragment
 * varies with Flavor. Under weiHai it gets no year bounds; under any other flavor it gets both
 * startYear and endYear. No fields are added to BasicConfig, so parcelling covers the six base
 * fields alone.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeharm.EHGiveHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeharm.EHInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeharm.EHPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeharm.EHPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeHarmConfig extends BasicConfig implements Parcelable {
    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        DetailedBaseFragment summary = new EHPaySummaryFragment();
        summary.withType(rydjid);
        fragments.add(summary);

       if (Flavor.weiHai.match()) {
            DetailedBaseFragment detail = new EHPayDetailFragment();
            detail.withType(rydjid);
            fragments.add(detail);
        }  else {
            // This branch holds the concrete type so it can call setEndYear and setStartYear,
            // which the weiHai branch skips.
            EHPayDetailFragment detail = new EHPayDetailFragment();
            detail.setEndYear(endYear);
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);
        }

        DetailedBaseFragment interrupt = new EHInterruptSummaryFragment();
        interrupt.withType(rydjid);
        fragments.add(interrupt);

        // Added under every flavor, so the list always has four entries.
        DetailedBaseFragment post = new EHGiveHisFragment();
        post.withType(rydjid);
        fragments.add(post);

        return fragments;
    }

    public EmployeeHarmConfig() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Sets the period from data but not rydjid or personalTotal; call the setters before
     * fragments() if those are needed.
     */
    public EmployeeHarmConfig(SummaryBase data) {
        super(data);
    }

    protected EmployeeHarmConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparcelling delegates entirely to BasicConfig, because this class writes nothing of its
     * own.
     */
    public static final Parcelable.Creator<EmployeeHarmConfig> CREATOR = new Parcelable.Creator<EmployeeHarmConfig>() {
        @Override
        public EmployeeHarmConfig createFromParcel(Parcel source) {
            return new EmployeeHarmConfig(source);
        }

        @Override
        public EmployeeHarmConfig[] newArray(int size) {
            return new EmployeeHarmConfig[size];
        }
    };
}
