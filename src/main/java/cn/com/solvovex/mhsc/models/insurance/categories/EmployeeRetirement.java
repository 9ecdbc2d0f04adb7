/*
 * Category for retirement type codes that vary by flavor, with a detail config built from the
 * cached summary plus getTxrybz and getAgedaccsum from the data.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.EmployeeRetirementConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class EmployeeRetirement extends BaseCategory {

  private Context context;

  public EmployeeRetirement(Context context) {
    this.context = context;
  }

  @Override
  public boolean match(String type) {
    // Under huaiNan only 110 is accepted here, and ResidentRetirement refuses 110 in that flavor,
    // so the code has one owner.
    if (Flavor.huaiNan.match()) {
      return "110".equals(type);
    }
    // && binds tighter than ||: 101 always matches, and 102 matches only outside taiAn and
    // taiAnMedical, where OfficeRetirement claims it instead.
    return "101".equals(type) || "102".equals(type) && !Flavor.taiAn.match() && !Flavor
        .taiAnMedical.match();
  }

  @Override
  public BasicConfig provideDetailConfig() {
    return getSummary() == null ? new EmployeeRetirementConfig(data.getTxrybz(),
        data.getAgedaccsum()) : new EmployeeRetirementConfig(summary, data.getTxrybz(),
        data.getAgedaccsum());
  }

  @Override
  public SummaryBase provideSummaryItem() {
    return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeRetirement.from(data);
  }


  @Override
  public String getTitle() {
    return "职工养老保险";
  }
}
