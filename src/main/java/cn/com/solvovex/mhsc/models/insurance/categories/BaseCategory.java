/*
 * Base for insurance categories: a subclass claims type codes through match, and turns the
 * InsuranceSummaryData passed to setData into a lazily cached summary item and a detail config.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public abstract class BaseCategory<D extends BasicConfig, E extends SummaryBase> extends JsonBean {
    protected E summary;
    protected D config;

    protected InsuranceSummaryData data;
    protected String type;

    public E getSummary() {
        // Built once from provideSummaryItem and stamped with type, so setData and setType must
        // come first; later calls return the cached item.
        if (summary == null) {
            summary = provideSummaryItem();
            summary.setType(type);
        }
        return summary;
    }

    /*
     * 是否在类里面
     */
    public abstract boolean match(String insType);

    public abstract String getTitle();

    public abstract D provideDetailConfig();

    public String getType() {
        return type;
    }

    public abstract E provideSummaryItem();


    public void setData(InsuranceSummaryData data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

}
