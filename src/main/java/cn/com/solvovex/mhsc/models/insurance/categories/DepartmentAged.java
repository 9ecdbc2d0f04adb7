/*
 * Category for type code 801, giving a fixed title, a fresh DepartmentAgedConfig on each call and
 * a summary built from the shared data.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.DepartmentAgedConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class DepartmentAged extends BaseCategory {

    private Context context;

    public DepartmentAged(Context context) {
        this.context = context;
    }

    @Override
    public boolean match(String type) {
        return "801".equals(type);
    }

    @Override
    public BasicConfig provideDetailConfig() {
        return new DepartmentAgedConfig();
    }

    @Override
    public SummaryBase provideSummaryItem() {
        // Reads the data set through setData; getSummary calls this once and caches the result.
        return cn.com.solvovex.mhsc.models.insurance.item.summaries.DepartmentAged.from(data);
    }


    @Override
    public String getTitle() {
        return "机关养老保险";
    }

}
