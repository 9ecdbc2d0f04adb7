/*
 * Category for type code 501 whose detail config is seeded from the cached summary when one
 * exists.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeBirthConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeBirth extends BaseCategory {

    private Context context;

    public EmployeeBirth(Context context) {
        this.context = context;
    }

    @Override
    public boolean match(String type) {
        return "501".equals(type);
    }

    @Override
    public BasicConfig provideDetailConfig() {
        // Forces the lazy summary to be built so the summary field below is populated; without
        // this call the field would still be null on first use and the plain config would be
        // chosen.
        getSummary();
        return summary == null ? new EmployeeBirthConfig() : new EmployeeBirthConfig(summary);
    }

    @Override
    public SummaryBase provideSummaryItem() {
        return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeBirth.from(data);
    }


    @Override
    public String getTitle() {
        return "生育保险";
    }

}
