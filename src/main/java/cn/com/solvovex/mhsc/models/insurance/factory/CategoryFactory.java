/*
 * Builds a fixed, ordered list of insurance categories for the current app flavor and picks out
 * the ones that match the codes on an insurance summary. The constructor fills the list once.
 * filter(InsuranceSummaryData) splits the summary's comma-separated codes and, for each code,
 * takes the first category in list order whose match accepts it, then stamps it with the data and
 * the code. The returned list is a field reused across calls, so each call clears what the
 * previous one returned. filter(String, ...) picks one category for a single code instead.
 */
package cn.com.solvovex.mhsc.models.insurance.factory;

import android.content.Context;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.models.insurance.categories.DepartmentAged;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeBirth;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeHarm;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeLargeMedical;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeMedical;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeNurse;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeRetirement;
import cn.com.solvovex.mhsc.models.insurance.categories.EmployeeUnemployment;
import cn.com.solvovex.mhsc.models.insurance.categories.OfficeRetirement;
import cn.com.solvovex.mhsc.models.insurance.categories.ProfessionalPension;
import cn.com.solvovex.mhsc.models.insurance.categories.ResidentMedical;
import cn.com.solvovex.mhsc.models.insurance.categories.ResidentRetirement;

import java.util.ArrayList;
import java.util.List;

public class CategoryFactory extends JsonBean{
    private Context context;

    public CategoryFactory(Context context) {
        this.context = context;
        this.pkg = context.getPackageName();
        // init runs after context is set because every category is built with it. The categories
        // list already exists here through its field initializer, even though it is declared
        // further down.
        init();
    }

    /**
     * If several categories accept the same code, filter(InsuranceSummaryData) uses the one added
     * first, so the order of these adds matters.
     */
    private void init() {
        categories.add(new OfficeRetirement(context));//机关养老

        categories.add(new EmployeeRetirement(context));//职工养老

        if (!Flavor.weiNan.match()) {//渭南版本不包含
            categories.add(new EmployeeMedical(context));//职工医疗

            categories.add(new EmployeeBirth(context));//职工生育
        }

        categories.add(new EmployeeHarm(context));//工伤

        categories.add(new EmployeeLargeMedical(context));//大病医疗
        categories.add(new EmployeeUnemployment(context));//失业

        categories.add(new ResidentMedical(context));//居民医疗

        categories.add(new ResidentRetirement(context));//居民养老
        categories.add(new DepartmentAged(context));

        categories.add(new ProfessionalPension(context));

        if (Flavor.weiHai.match()) {//仅威海版本包含
            categories.add(new EmployeeNurse(context));//职工护理
        }
    }

    private final String pkg;
    private final List<BaseCategory> categories = new ArrayList<>();

    public List<BaseCategory> filter(InsuranceSummaryData data) {
        // The same list object is returned each time, so a caller holding a previous result sees
        // it emptied and refilled here.
        filtered.clear();

        String tblbs = data.getTblb();//几种卡合一的情况，这里要对多个种类都选出来
        String[] split = tblbs.split(",");
        for (String tblb : split) {//有多个需要都取出来，用户显示
            for (BaseCategory category : categories) {//对多个进行遍历
                if (category.match(tblb)) {
                    //泰安医疗版本中，这些类别按职工医疗显示
                    if ("301,303,309,305".indexOf(tblb) > -1 && Flavor.taiAnMedical.match()) {
                        // The test above is a substring search in the joined code string. For
                        // example, with the taiAnMedical flavor, codes 301,303 yield two fresh
                        // EmployeeMedical entries typed 301 and 303, whichever category matched
                        // them.
                        EmployeeMedical medical = new EmployeeMedical(context);
                        medical.setData(data);
                        medical.setType(tblb);
                        filtered.add(medical);
                    } else {
                        // This mutates the shared category; if it is already listed for an earlier
                        // code, a new instance is built so each code keeps its own type.
                        BaseCategory target = filtered.contains(category) ? newInstance(category) : category;
                        target.setData(data);
                        target.setType(tblb);
                        filtered.add(target);
                    }
                    // Only one category is taken per code, and the next code starts the search
                    // from the top of the list again.
                    break;
                }
            }
        }
        return filtered;
    }

    private final List<BaseCategory> filtered = new ArrayList<>();

    private BaseCategory newInstance(BaseCategory category) {
        try {
            return category.getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            // When the class has no public constructor taking a Context, or construction throws,
            // the shared instance comes back and the later setData and setType calls go to the
            // object already in the list.
            return category;
        }
    }


    public BaseCategory filter(String cardType, InsuranceSummaryData data) {
        BaseCategory selectedBean = null;
        // There is no break, so every category is tested and the last matching one in list order
        // is returned. Each matching one has data and type set on it, and null is returned if none
        // matches.
        for (BaseCategory category : categories) {
            if (category.match(cardType)) {
                category.setData(data);
                category.setType(cardType);
                selectedBean = category;
            }
        }
        return selectedBean;
    }
}
