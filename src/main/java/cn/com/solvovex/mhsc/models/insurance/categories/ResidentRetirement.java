/*
 * Category for type code 110 outside huaiNan, choosing between a retired and a standard detail
 * config from a field of the shared data.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.ResidentRetirementConfig;
import cn.com.solvovex.mhsc.models.insurance.config.ResidentRetirementRetiredConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class ResidentRetirement extends BaseCategory {

  private Context context;

  public ResidentRetirement(Context context) {
    this.context = context;
  }

  @Override
  public boolean match(String type) {
    // Under huaiNan, 110 belongs to EmployeeRetirement instead.
    return "110".equals(type) && !Flavor.huaiNan.match();
  }

  @Override
  public BasicConfig provideDetailConfig() {
    // The constant is compared first, so a null getRg_cbrylb gives the standard config; data
    // itself must already be set.
    return "C0C".equals(data.getRg_cbrylb()) ? new ResidentRetirementRetiredConfig() :
        new ResidentRetirementConfig();
  }

  @Override
  public SummaryBase provideSummaryItem() {
    return cn.com.solvovex.mhsc.models.insurance.item.summaries.ResidentRetirement.from(data);
  }


  @Override
  public String getTitle() {
    return "居民养老保险";
  }

}
