/*
 * Builds a fixed two-fragment list, a history fragment followed by a treat fragment, each given
 * rydjid. It adds no fields, so parcelling carries only the base fields. With no SummaryBase
 * constructor, the year and month fields stay 0 unless the setters are called.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.departmentaged.DepartmentAgedHistoryFragment6105;
import cn.com.solvovex.mhsc.models.insurance.fragment.departmentaged.DepartmentAgedTreatFragment6105;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAgedConfig extends BasicConfig implements Parcelable {
    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> fragments = new ArrayList<>();

        DetailedBaseFragment his = new DepartmentAgedHistoryFragment6105();
        // rydjid is passed as it stands and is null if setRydjid was never called.
        his.withType(rydjid);
        fragments.add(his);

        DetailedBaseFragment treat = new DepartmentAgedTreatFragment6105();
        treat.withType(rydjid);
        fragments.add(treat);

        return fragments;
    }

    public DepartmentAgedConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected DepartmentAgedConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparcelling goes through the protected constructor, which hands the whole Parcel to
     * BasicConfig.
     */
    public static final Parcelable.Creator<DepartmentAgedConfig> CREATOR = new Parcelable.Creator<DepartmentAgedConfig>() {
        @Override
        public DepartmentAgedConfig createFromParcel(Parcel source) {
            return new DepartmentAgedConfig(source);
        }

        @Override
        public DepartmentAgedConfig[] newArray(int size) {
            return new DepartmentAgedConfig[size];
        }
    };
}
