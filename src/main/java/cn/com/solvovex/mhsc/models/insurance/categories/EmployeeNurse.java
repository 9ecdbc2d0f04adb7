/*
 * Category for type code 309 whose detail config, like EmployeeMedical's, pairs the cached summary
 * with getMediaccsum and is built only once.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeNurseConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeNurse extends BaseCategory{
    private Context context;

    public EmployeeNurse(Context context) {
        this.context=context;
    }

    @Override
    public boolean match(String type) {
        // Matches 309 in every flavor, whereas EmployeeMedical drops 309 only under weiHai.
        return "309".equals(type);
    }

    @Override
    public BasicConfig provideDetailConfig() {
        if (config == null) {
            // data is read here, so setData must come before the first call; the config stays
            // cached afterwards.
            config = getSummary() == null ? new EmployeeNurseConfig(data.getMediaccsum()) : new EmployeeNurseConfig(summary, data.getMediaccsum());
        }
        return config;
    }

    @Override
    public SummaryBase provideSummaryItem() {
        return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeNurse.from(data);
    }

    @Override
    public String getTitle() {
        return "护理保险";
    }

}
