/*
 * Chooses resident retirement pages that pair a payment history with a give history, with a base
 * info page in front under the taiAn flavor. taiAn builds use the 3709 payment and give history
 * fragments, which gives three pages. Any other flavor uses the general ones, which gives two.
 * Each fragment is tagged with the inherited rydjid, and parceling is handled wholly by
 * BasicConfig.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRBaseInfoFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRGiveHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRGiveHisFragment3709;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRPayHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRPayHisFragment3709;

import java.util.ArrayList;
import java.util.List;

public class ResidentRetirementRetiredConfig extends BasicConfig implements Parcelable {

    public ResidentRetirementRetiredConfig() {
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();
        DetailedBaseFragment one;

        // Under taiAn the order is base info, payment history, give history; the base info check
        // must stay ahead of the branch below to keep base info first.
        if (Flavor.taiAn.match()) {
            one = new RRBaseInfoFragment();
            one.withType(rydjid);
            res.add(one);
        }

        if (Flavor.taiAn.match()) {
            one = new RRPayHisFragment3709();
            one.withType(rydjid);
            res.add(one);

            one = new RRGiveHisFragment3709();
            one.withType(rydjid);
            res.add(one);
        } else {
            // Builds other than taiAn get no base info page, so the list is just the payment
            // history followed by the give history.
            one = new RRPayHisFragment();
            one.withType(rydjid);
            res.add(one);

            one = new RRGiveHisFragment();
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

    public static final Creator<ResidentRetirementRetiredConfig> CREATOR = new Creator<ResidentRetirementRetiredConfig>() {
        @Override
        public ResidentRetirementRetiredConfig createFromParcel(Parcel in) {
            return new ResidentRetirementRetiredConfig(in);
        }

        @Override
        public ResidentRetirementRetiredConfig[] newArray(int size) {
            return new ResidentRetirementRetiredConfig[size];
        }
    };

    /**
     * This class has no fields of its own, so reading the parcel is left entirely to the base
     * class.
     */
    protected ResidentRetirementRetiredConfig(Parcel in) {
        super(in);
    }
}
