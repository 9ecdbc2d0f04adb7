/*
 * Chooses the detail pages for an employee unemployment record from the running app flavor.
 * fragments() always returns the pay summary, the pay detail and the interruption summary, in that
 * order. It appends the give history only when the current flavor is absent from noGiveList.
 * Outside the weiHai flavor, the pay detail fragment is also bounded by the inherited startYear
 * and endYear. Every fragment shares the inherited rydjid, and parceling is left entirely to
 * BasicConfig.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUGiveHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.employeeunemployment.EUPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class EmployeeUnemploymentConfig extends BasicConfig implements Parcelable {
    /**
     * The field initializer runs in every constructor, including the parcel one, so this list is
     * never null even though it is not written to the parcel.
     */
    private List<Flavor> noGiveList = new NoGiveList();

    public EmployeeUnemploymentConfig() {
    }

    public EmployeeUnemploymentConfig(SummaryBase summary) {
        super(summary);
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();

        DetailedBaseFragment one;

        one = new EUPaySummaryFragment();
        one.withType(rydjid);
        res.add(one);

        // Under weiHai the detail fragment gets no year bounds; elsewhere it is limited to the
        // inherited range, so startYear 2015 and endYear 2020 give a minimum of 2015 and a maximum
        // of 2020.
        if (Flavor.weiHai.match()) {
            one = new EUPayDetailFragment();
            one.withType(rydjid);
            res.add(one);
        }else{
            one = new EUPayDetailFragment();
            ((EUPayDetailFragment)one).setMaxYear(endYear);
            ((EUPayDetailFragment)one).setMinYear(startYear);
            one.withType(rydjid);
            res.add(one);
        }

        one = new EUInterruptSummaryFragment();
        one.withType(rydjid);
        res.add(one);

        // With zaoZhuang as the current flavor, for example, the list stops at three fragments; a
        // flavor not in noGiveList gets four, with the give history last.
        if (!noGiveList.contains(Flavor.current())) {
            one = new EUGiveHisFragment();
            one.withType(rydjid);
            res.add(one);
        }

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

    public static final Creator<EmployeeUnemploymentConfig> CREATOR = new Creator<EmployeeUnemploymentConfig>() {
        @Override
        public EmployeeUnemploymentConfig createFromParcel(Parcel in) {
            return new EmployeeUnemploymentConfig(in);
        }

        @Override
        public EmployeeUnemploymentConfig[] newArray(int size) {
            return new EmployeeUnemploymentConfig[size];
        }
    };

    protected EmployeeUnemploymentConfig(Parcel in) {
        super(in);
    }
}
