/*
 * Builds the resident medical detail pages: a payment history fragment followed by a treatment
 * history fragment, both tagged with the inherited rydjid. Only under the zaoZhuang flavor does
 * the treatment fragment also get a lower year bound from startYear. No upper bound is set in
 * either case. Parceling adds no fields and relies on BasicConfig.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentmedical.RMPayHisFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.residentmedical.RMTreatHisFragment;

import java.util.ArrayList;
import java.util.List;

public class ResidentMedicalConfig extends BasicConfig implements Parcelable {

    public ResidentMedicalConfig() {
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();

        DetailedBaseFragment one1;

        one1 = new RMPayHisFragment();
        one1.withType(rydjid);
        res.add(one1);

        // Both branches create the same fragment type and add it second; they differ only in
        // setMinYear. With startYear 2018, a zaoZhuang build starts the treatment history at 2018,
        // while other builds leave the minimum unset.
        if (Flavor.zaoZhuang.match()) {
            one1 = new RMTreatHisFragment();
            ((RMTreatHisFragment) one1).setMinYear(startYear);
            one1.withType(rydjid);
            res.add(one1);
        }else{
            one1 = new RMTreatHisFragment();
            one1.withType(rydjid);
            res.add(one1);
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

    public static final Creator<ResidentMedicalConfig> CREATOR = new Creator<ResidentMedicalConfig>() {
        @Override
        public ResidentMedicalConfig createFromParcel(Parcel in) {
            return new ResidentMedicalConfig(in);
        }

        @Override
        public ResidentMedicalConfig[] newArray(int size) {
            return new ResidentMedicalConfig[size];
        }
    };

    protected ResidentMedicalConfig(Parcel in) {
        super(in);
    }
}
