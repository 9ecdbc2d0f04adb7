/*
 * Category for type code 305 whose detail config ignores the summary and data, returning a fresh
 * ResidentMedicalConfig each time.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.ResidentMedicalConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class ResidentMedical extends BaseCategory {

  private Context context;

  public ResidentMedical(Context context) {
    this.context = context;
  }

  @Override
  public boolean match(String type) {
    return "305".equals(type);
  }

  @Override
  public BasicConfig provideDetailConfig() {
    return new ResidentMedicalConfig();
  }

  @Override
  public SummaryBase provideSummaryItem() {
    // Within this class only this method reads data, and getSummary runs it once, so data must be
    // set before the summary is first requested.
    return cn.com.solvovex.mhsc.models.insurance.item.summaries.ResidentMedical.from(data);
  }


  @Override
  public String getTitle() {
    return "居民医疗保险";
  }

}
