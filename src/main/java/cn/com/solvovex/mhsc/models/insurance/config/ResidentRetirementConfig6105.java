/*
 * Supplies the resident retirement detail pages for this variant. fragments() returns a new
 * payment history fragment followed by a new account fragment, both tagged with the inherited
 * rydjid. There are no flavor checks and no year bounds, so the list always holds these two in
 * this order. Parceling writes and reads nothing beyond BasicConfig's data, and CREATOR rebuilds
 * instances through the protected parcel constructor.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRAccountFragment6105;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement.RRPayHisFragment6105;

import java.util.ArrayList;
import java.util.List;

public class ResidentRetirementConfig6105 extends BasicConfig implements Parcelable {

    public ResidentRetirementConfig6105() {
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();
        DetailedBaseFragment one;

        one = new RRPayHisFragment6105();
        // Both fragments get the same rydjid value, read from the base class when fragments()
        // runs.
        one.withType(rydjid);
        res.add(one);

        one = new RRAccountFragment6105();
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

    public static final Creator<ResidentRetirementConfig6105> CREATOR = new Creator<ResidentRetirementConfig6105>() {
        @Override
        public ResidentRetirementConfig6105 createFromParcel(Parcel in) {
            return new ResidentRetirementConfig6105(in);
        }

        @Override
        public ResidentRetirementConfig6105[] newArray(int size) {
            return new ResidentRetirementConfig6105[size];
        }
    };

    protected ResidentRetirementConfig6105(Parcel in) {
        super(in);
    }
}
