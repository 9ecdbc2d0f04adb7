/*
 * Holds one business progress record. BusinessProgressAdapter shows pdlabel as a row's title and
 * pctime, reformatted, as its date, and passes piid to the screen a tap opens.
 */
package cn.com.solvovex.mhsc.models.business_progress.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusinessProgressBean extends JsonBean {
  String piid;
  String pdlabel;
  String pctime;

  public String getPctime() {
    return pctime;
  }

  public String getPdlabel() {
    return pdlabel;
  }

  public String getPiid() {
    return piid;
  }

  public void setPctime(String pctime) {
    this.pctime = pctime;
  }

  public void setPdlabel(String pdlabel) {
    this.pdlabel = pdlabel;
  }

  public void setPiid(String piid) {
    this.piid = piid;
  }

  @Override
  public String toString() {
    // Each null field prints as the word null inside quotes.
    return "BusinessProgressBean{" +
        "piid='" + piid + '\'' +
        ", pdlabel='" + pdlabel + '\'' +
        ", pctime='" + pctime + '\'' +
        '}';
  }
}
