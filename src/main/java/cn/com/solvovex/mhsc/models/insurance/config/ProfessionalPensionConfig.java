/*
 * Lists the professional pension detail pages: fragments() returns new pay summary, pay detail and
 * interruption summary fragments, in that order. Unlike the other configs here, it calls withType
 * on none of them, so these fragments receive no rydjid from this class. Parcel support comes from
 * a CREATOR and a public parcel constructor, which hands all reading to BasicConfig.
 */
package cn.com.solvovex.mhsc.models.insurance.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.professionalpension.PPInterruptSummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.professionalpension.PPPayDetailFragment;
import cn.com.solvovex.mhsc.models.insurance.fragment.professionalpension.PPPaySummaryFragment;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalPensionConfig extends BasicConfig {
    public ProfessionalPensionConfig() {
    }

    public ProfessionalPensionConfig(SummaryBase summary) {
        super(summary);
    }

    @Override
    public List<DetailedBaseFragment> fragments() {
        List<DetailedBaseFragment> res = new ArrayList<>();
        res.add(new PPPaySummaryFragment());
        res.add(new PPPayDetailFragment());
        res.add(new PPInterruptSummaryFragment());
        return res;
    }

    /**
     * Public, unlike the protected parcel constructors of the sibling configs; it reads nothing
     * beyond what BasicConfig reads.
     */
    public ProfessionalPensionConfig(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProfessionalPensionConfig> CREATOR = new Parcelable.Creator<ProfessionalPensionConfig>() {
        @Override
        public ProfessionalPensionConfig createFromParcel(Parcel in) {
            return new ProfessionalPensionConfig(in);
        }

        @Override
        public ProfessionalPensionConfig[] newArray(int size) {
            return new ProfessionalPensionConfig[size];
        }
    };
}
