/*
 * Supplies the unemployment detail pages without a give history. fragments() returns the pay
 * summary, pay detail and interruption summary, in that order, each tagged with the inherited
 * rydjid. There are no flavor checks and no year bounds on the detail fragment, so the result is
 * the same for every build. Parceling adds no fields and relies on BasicConfig.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUPaySummaryFragment;

import java.util.ArrayList;
import java.util.List;

public class EmployeeUnemploymentNoGiveConfig extends BasicConfig implements Parcelable {
    public EmployeeUnemploymentNoGiveConfig() {
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();

        DetailedBaseFragment one;

        one = new EUPaySummaryFragment();
        one.withType(rydjid);
        res.add(one);

        one = new EUPayDetailFragment();
        // The fragment is added before withType is called; this still reaches readers of the list
        // because the list holds a reference to the same object that the next line updates.
        res.add(one);
        one.withType(rydjid);

        one = new EUInterruptSummaryFragment();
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

    public static final Creator<EmployeeUnemploymentNoGiveConfig> CREATOR = new Creator<EmployeeUnemploymentNoGiveConfig>() {
        @Override
        public EmployeeUnemploymentNoGiveConfig createFromParcel(Parcel in) {
            return new EmployeeUnemploymentNoGiveConfig(in);
        }

        @Override
        public EmployeeUnemploymentNoGiveConfig[] newArray(int size) {
            return new EmployeeUnemploymentNoGiveConfig[size];
        }
    };

    protected EmployeeUnemploymentNoGiveConfig(Parcel in) {
        super(in);
    }
}
