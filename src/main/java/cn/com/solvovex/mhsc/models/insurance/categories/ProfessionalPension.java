/*
 * Category for type code 108 with a fixed title, a summary built from the shared data and a detail
 * config that wraps that summary when present.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.ProfessionalPensionConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class ProfessionalPension extends BaseCategory {

  private Context context;

  public ProfessionalPension(Context context) {
    this.context = context;
  }

  @Override
  public boolean match(String type) {
    return "108".equals(type);
  }

  @Override
  public BasicConfig provideDetailConfig() {
    // Builds a new config on each call; the summary underneath is built once by getSummary and
    // then reused.
    return getSummary() == null ? new ProfessionalPensionConfig() :
        new ProfessionalPensionConfig(summary);
  }

  @Override
  public SummaryBase provideSummaryItem() {
    return cn.com.solvovex.mhsc.models.insurance.item.summaries.ProfessionalPension.from(data);
  }


  @Override
  public String getTitle() {
    return "职业年金";
  }

}
