/*
 * Builds the detail pages for this employee retirement record. fragments() returns a fresh list of
 * two new fragments, the give history followed by the treatment page, and tags each with the
 * inherited rydjid. Parceling adds nothing of its own and leaves all writing and reading to
 * BasicConfig, so the fields that fragments() reads survive a parcel round trip only as far as the
 * base class carries them.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement.ERGiveHisFragment6105;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement.ERTreatmentFragment6105;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRetirementConfig6105 extends BasicConfig implements Parcelable {
    public EmployeeRetirementConfig6105() {
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();
        DetailedBaseFragment one;
        one = new ERGiveHisFragment6105();
        one.withType(rydjid);
        res.add(one);
        // Each call to fragments() creates new fragment instances, so two calls never share
        // fragment objects.
        one = new ERTreatmentFragment6105();
        one.withType(rydjid);
        res.add(one);
        return res;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmployeeRetirementConfig6105> CREATOR = new Creator<EmployeeRetirementConfig6105>() {
        @Override
        public EmployeeRetirementConfig6105 createFromParcel(Parcel in) {
            return new EmployeeRetirementConfig6105(in);
        }

        @Override
        public EmployeeRetirementConfig6105[] newArray(int size) {
            return new EmployeeRetirementConfig6105[size];
        }
    };

    /**
     * Reached only through CREATOR; all state comes from the base class reading the parcel.
     */
    protected EmployeeRetirementConfig6105(Parcel in) {
        super(in);
    }
}
