/*
 * Category whose accepted type code depends on the huaiNan flavor; its detail config wraps the
 * cached summary.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeHarmConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeHarm extends BaseCategory {

    private Context context;

    public EmployeeHarm(Context context) {
        this.context = context;
    }

    @Override
    public boolean match(String type) {
      // Under huaiNan only 410 matches and 401 does not; every other flavor accepts only 401.
      if (Flavor.huaiNan.match()) {
        return "410".equals(type);
      }
        return "401".equals(type);
    }

    @Override
    public BasicConfig provideDetailConfig() {
        // getSummary fills the summary field, so the second branch reads the same cached object; a
        // new config is still built on every call.
        return getSummary() == null ? new EmployeeHarmConfig() : new EmployeeHarmConfig(summary);
    }

    @Override
    public SummaryBase provideSummaryItem() {
        return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeHarm.from(data);
    }


    @Override
    public String getTitle() {
        return "工伤保险";
    }

}
