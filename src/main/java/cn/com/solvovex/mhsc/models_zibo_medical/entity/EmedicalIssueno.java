/*
 * Carries one issue-number string; PerInfo holds a field with the same name, e_medi_card_issue_no.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * E卡发卡号
 */

public class EmedicalIssueno extends JsonBean {

  /**
   * 电子凭证发卡号
   */
  private String e_medi_card_issue_no;

  public String getE_medi_card_issue_no() {
    return e_medi_card_issue_no;
  }

  public void setE_medi_card_issue_no(final String e_medi_card_issue_no) {
    this.e_medi_card_issue_no = e_medi_card_issue_no;
  }
}
