/*
 * Category whose type code depends on the huaiNan flavor and whose detail config is chosen per
 * flavor, either EmployeeUnemploymentNoGiveConfig or a config wrapping the cached summary.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeUnemploymentConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeUnemploymentNoGiveConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeUnemployment extends BaseCategory {

  private Context context;

  public EmployeeUnemployment(Context context) {
    this.context = context;
  }

  @Override
  public boolean match(String type) {
    // Under huaiNan only 210 matches; in every other flavor only 201 does.
    if (Flavor.huaiNan.match()) {
      return "210".equals(type);
    }
    return "201".equals(type);
  }

  @Override
  public BasicConfig provideDetailConfig() {
    switch (Flavor.current()) {
      // These three flavors return EmployeeUnemploymentNoGiveConfig without calling getSummary, so
      // the summary is not built on this path; any other flavor falls to default.
      case yingKou:
      case weiHai:
      case yanTai:
        return new EmployeeUnemploymentNoGiveConfig();
      default:
        return getSummary() == null ? new EmployeeUnemploymentConfig() :
            new EmployeeUnemploymentConfig(summary);
    }
  }

  @Override
  public SummaryBase provideSummaryItem() {
    return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeUnemployment.from(data);

  }


  @Override
  public String getTitle() {
    return "失业保险";
  }

}
