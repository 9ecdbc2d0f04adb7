/*
 * Chooses the resident retirement detail pages by flavor. Under taiAn the list is base info, the
 * taiAn payment history and the account page, which makes three fragments. Every other flavor gets
 * the general payment history and the account page, which makes two. Every fragment is tagged with
 * the inherited rydjid, and parceling adds no fields to those of BasicConfig.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRAccountFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRBaseInfoFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRPayHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRPayHisFragment3709;

import java.util.ArrayList;
import java.util.List;

public class ResidentRetirementConfig extends BasicConfig implements Parcelable {

    public ResidentRetirementConfig() {
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();
        DetailedBaseFragment one;

        // Adding base info before the payment-history branch places it first in the list.
        if (Flavor.taiAn.match()) {
            one = new RRBaseInfoFragment();
            one.withType(rydjid);
            res.add(one);
        }

        // Under taiAn, RRPayHisFragment3709 replaces the general RRPayHisFragment rather than
        // being added alongside it.
        if (Flavor.taiAn.match()) {
            one = new RRPayHisFragment3709();
            one.withType(rydjid);
            res.add(one);
        } else {
            one = new RRPayHisFragment();
            one.withType(rydjid);
            res.add(one);
        }

        // The account fragment is added last for every flavor.
        one = new RRAccountFragment();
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

    public static final Creator<ResidentRetirementConfig> CREATOR = new Creator<ResidentRetirementConfig>() {
        @Override
        public ResidentRetirementConfig createFromParcel(Parcel in) {
            return new ResidentRetirementConfig(in);
        }

        @Override
        public ResidentRetirementConfig[] newArray(int size) {
            return new ResidentRetirementConfig[size];
        }
    };

    protected ResidentRetirementConfig(Parcel in) {
        super(in);
    }
}
