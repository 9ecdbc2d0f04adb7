/*
 * Category matching several type codes, some only in certain flavors; its detail config pairs the
 * cached summary with the getMediaccsum value and is built once.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeMedicalConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeMedical extends BaseCategory{
    private Context context;

    public EmployeeMedical(Context context) {
        this.context=context;
    }

    @Override
    public boolean match(String type) {
        // && binds tighter than ||, so 301 and 302 always match, 303 only under taiAn or
        // taiAnMedical, and 309 unless weiHai; outside weiHai, EmployeeNurse also claims 309.
        return "301".equals(type) || "302".equals(type) || "303".equals(type) && (Flavor.taiAn.match() || Flavor.taiAnMedical.match()) || "309".equals(type) && !Flavor.weiHai.match();
    }

    @Override
    public BasicConfig provideDetailConfig() {
        // Cached in config, so later changes to data do not reach it; data must be set before the
        // first call.
        if (config == null) {
            config = getSummary() == null ? new EmployeeMedicalConfig(data.getMediaccsum()) : new EmployeeMedicalConfig(summary, data.getMediaccsum());
        }
        return config;
    }

    @Override
    public SummaryBase provideSummaryItem() {
        return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeMedical.from(data);
    }

    @Override
    public String getTitle() {
        return "职工医疗保险";
    }
}
