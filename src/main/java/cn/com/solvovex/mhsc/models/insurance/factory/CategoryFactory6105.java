/*
 * A second factory with a fixed list of nine categories and no flavor checks, which matches
 * against the summary's getXzbz codes rather than getTblb. filter splits those comma-separated
 * codes, takes the first category in list order that accepts each code, and adds a new copy of it
 * carrying the data and the code. The returned list is a reused field that the next call clears.
 */
package cn.com.solvovex.mhsc.models.insurance.factory;

import android.content.Context;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.models.insurance.categories.DepartmentAged;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeBirth;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeHarm;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeLargeMedical;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeMedical;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeRetirement;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeUnemployment;
import cn.com.solvovex.mhsc.models.insurance.categories.ResidentMedical;
import cn.com.solvovex.mhsc.models.insurance.categories.ResidentRetirement;

import java.util.ArrayList;
import java.util.List;

public class CategoryFactory6105 extends JsonBean {
    private Context context;

    public CategoryFactory6105(Context context) {
        this.context = context;
        this.context = context;
        this.pkg = context.getPackageName();
        init();
    }

    private void init() {
        categories.add(new EmployeeRetirement(context));//职工养老
        categories.add(new EmployeeMedical(context));//职工医疗
        categories.add(new EmployeeHarm(context));//工伤
        categories.add(new EmployeeLargeMedical(context));//大病医疗
        categories.add(new EmployeeBirth(context));//职工生育
        categories.add(new EmployeeUnemployment(context));//失业
        categories.add(new ResidentMedical(context));//居民医疗
        categories.add(new ResidentRetirement(context));//居民养老
        categories.add(new DepartmentAged(context));
    }

    private final String pkg;
    private final List<BaseCategory> categories = new ArrayList<>();
    /**
     * Handed out by filter as is, not copied, and emptied at the start of each call.
     */
    private final List<BaseCategory> filtered = new ArrayList<>();

    public List<BaseCategory> filter(InsuranceSummaryData data) {
        filtered.clear();
        // This local string shadows the categories field, which is why the loop below names
        // this.categories.
        String categories = data.getXzbz();//几种卡合一的情况，这里要对多个种类都选出来
        String[] split = categories.split(",");
        for (String admin : split) {//有多个需要都取出来，用户显示
            for (BaseCategory category : this.categories) {//对多个进行遍历
                if (category.match(admin)) {
                    // Each match gets a new instance: the caller keeps the categories of earlier
                    // calls, so a shared one would be listed twice with the last code set.
                    BaseCategory target = newInstance(category);
                    target.setData(data);
                    target.setType(admin);
                    filtered.add(target);
                    // Stops at the first match, so each code adds at most one entry, and codes
                    // that no category accepts are dropped.
                    break;
                }
            }
        }
        return filtered;
    }

    private BaseCategory newInstance(BaseCategory category) {
        try {
            return category.getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            // Falls back to the shared instance when the class lacks a public Context constructor
            // or building it throws, so the data and code are then set on that shared object.
            return category;
        }
    }
}
