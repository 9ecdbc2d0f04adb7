/*
 * Carries the five string fields of one picture upload: bmiid, photoname, photostr, phototype and
 * xh. Each has a plain getter and setter with no checks. bmiid and xh share their names with
 * fields of MaterialBean.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class UploadPictureBean extends JsonBean {
  private String bmiid;
  private String photoname;
  private String photostr;
  private String phototype;


  private String xh;

  public String getBmiid() {
    return bmiid;
  }

  public String getPhotoname() {
    return photoname;
  }

  public String getPhotostr() {
    return photostr;
  }

  public String getPhototype() {
    return phototype;
  }

  public String getXh() {
    return xh;
  }

  public void setBmiid(String bmiid) {
    this.bmiid=bmiid;
  }

  public void setPhotoname(String photoname) {
    this.photoname=photoname;
  }

  public void setPhotostr(String photostr) {
    this.photostr=photostr;
  }

  public void setPhototype(String phototype) {
    this.phototype=phototype;
  }

  public void setXh(String xh) {
    this.xh=xh;
  }
}
