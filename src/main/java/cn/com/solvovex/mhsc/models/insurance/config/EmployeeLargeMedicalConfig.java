/*
 * Builds a three-fragment list: ELMPaySummaryFragment, ELMPayDetailFragment and
 * ELMInterruptSummaryFragment, each tagged with rydjid. There is no history fragment under any
 * flavor. The summary fragment is not handed personalTotal here, unlike the medical, nurse and
 * retirement configs. Only the base fields are parcelled.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employelargeamountemedical.ELMInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employelargeamountemedical.ELMPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employelargeamountemedical.ELMPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLargeMedicalConfig extends BasicConfig implements Parcelable {

    public EmployeeLargeMedicalConfig() {
        personalTotal = this.personalTotal;
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        ELMPaySummaryFragment summary = new ELMPaySummaryFragment();
        summary.withType(rydjid);
        fragments.add(summary);

        // Under weiHai both year setters are skipped. Otherwise the detail fragment gets endYear
        // and startYear, which are 0 if this object came from the no-arg constructor and no
        // setters were called.
        if (Flavor.weiHai.match()) {
            DetailedBaseFragment detail = new ELMPayDetailFragment();
            detail.withType(rydjid);
            fragments.add(detail);
        } else {
            ELMPayDetailFragment detail = new ELMPayDetailFragment();
            detail.setEndYear(endYear);
            detail.setStartYear(startYear);
            detail.withType(rydjid);
            fragments.add(detail);
        }


        // The interrupt summary is always last, so the list has exactly three entries on every
        // flavor.
        DetailedBaseFragment interrupt = new ELMInterruptSummaryFragment();
        interrupt.withType(rydjid);
        fragments.add(interrupt);

        return fragments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Period bounds are copied from data by BasicConfig.
     */
    public EmployeeLargeMedicalConfig(SummaryBase data) {
        super(data);
        personalTotal = this.personalTotal;
    }

    protected EmployeeLargeMedicalConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recreates the config from the Parcel through the protected constructor, which reads only the
     * base fields.
     */
    public static final Parcelable.Creator<EmployeeLargeMedicalConfig> CREATOR = new Parcelable.Creator<EmployeeLargeMedicalConfig>() {
        @Override
        public EmployeeLargeMedicalConfig createFromParcel(Parcel source) {
            return new EmployeeLargeMedicalConfig(source);
        }

        @Override
        public EmployeeLargeMedicalConfig[] newArray(int size) {
            return new EmployeeLargeMedicalConfig[size];
        }
    };
}
