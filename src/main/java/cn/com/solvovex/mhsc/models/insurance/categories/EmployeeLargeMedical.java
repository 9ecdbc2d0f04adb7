/*
 * Category claiming type code 303 outside the taiAn flavors, with a detail config built around the
 * cached summary.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeLargeMedicalConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeLargeMedical extends BaseCategory {

    private Context context;

    public EmployeeLargeMedical(Context context) {
        this.context = context;
    }

    @Override
    public boolean match(String type) {
        // Under taiAn and taiAnMedical, 303 goes to EmployeeMedical, whose match accepts it only
        // there, so exactly one of the two claims that code in any flavor.
        return "303".equals(type) && !Flavor.taiAn.match() && !Flavor.taiAnMedical.match();
    }

    @Override
    public BasicConfig provideDetailConfig() {
        // A new config is created on each call, while the summary it wraps is cached.
        return getSummary() == null ? new EmployeeLargeMedicalConfig() : new EmployeeLargeMedicalConfig(summary);
    }

    @Override
    public SummaryBase provideSummaryItem() {
        return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeLargeMedical.from(data);
    }


    @Override
    public String getTitle() {
        return "大额医疗保险";
    }

}
