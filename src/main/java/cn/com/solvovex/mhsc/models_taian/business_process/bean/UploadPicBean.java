/*
 * Carries one picture for upload as the strings bmiid, photoname, photostr and piid plus the
 * integer xh, each with a plain getter and setter. bmiid and piid share their names with fields of
 * BusinessDetailBean, and photostr is stored exactly as set, with no encoding done here.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class UploadPicBean extends JsonBean {
    private String bmiid;
    private String photoname;// 图片名称
    private String photostr;
    private String piid;
    private int xh;// 序号

    public String getBmiid() {
        return bmiid;
    }

    public String getPhotoname() {
        return photoname;
    }

    public String getPhotostr() {
        return photostr;
    }

    public String getPiid() {
        return piid;
    }

    public int getXh() {
        return xh;
    }

    public void setBmiid(String bmiid) {
        this.bmiid = bmiid;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }

    public void setPhotostr(String photostr) {
        this.photostr = photostr;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

}
