/*
 * Category taking type code 102 only in the taiAn flavors, built like EmployeeRetirement: the
 * detail config combines the cached summary with getTxrybz and getAgedaccsum.
 */
package cn.com.solvovex.mhsc.models.insurance.categories;

import android.content.Context;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.config.OfficeRetirementConfig;
import cn.com.solvovex.mhsc.models.insurance.item.summaries.SummaryBase;

public class OfficeRetirement extends BaseCategory {

  private Context context;

  public OfficeRetirement(Context context) {
    this.context = context;
  }

  @Override
  public boolean match(String type) {
    // This is the complement of EmployeeRetirement's 102 clause, so in any flavor exactly one of
    // the two claims 102.
    return "102".equals(type) && (Flavor.taiAn.match() || Flavor.taiAnMedical.match());
  }

  @Override
  public BasicConfig provideDetailConfig() {
    return getSummary() == null ? new OfficeRetirementConfig(data.getTxrybz(),
        data.getAgedaccsum()) : new OfficeRetirementConfig(summary, data.getTxrybz(),
        data.getAgedaccsum());
  }

  @Override
  public SummaryBase provideSummaryItem() {
    // Uses the EmployeeRetirement summary type, so both categories produce the same kind of
    // summary item.
    return cn.com.solvovex.mhsc.models.insurance.item.summaries.EmployeeRetirement.from(data);
  }


  @Override
  public String getTitle() {
    return "机关养老保险";
  }
}
