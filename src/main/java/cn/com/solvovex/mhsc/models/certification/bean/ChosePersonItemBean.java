/*
 * Holds one person entry with djrsfzhm, djrxm and userid strings; both adapters show djrxm as the
 * name and djrsfzhm as the id, and neither reads userid.
 */
package cn.com.solvovex.mhsc.models.certification.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ChosePersonItemBean extends JsonBean {
    private String djrsfzhm;
    private String djrxm;
    private String userid;

    public String getDjrsfzhm() {
        return djrsfzhm;
    }

    public String getDjrxm() {
        return djrxm;
    }

    public String getUserid() {
        return userid;
    }

    public void setDjrsfzhm(String djrsfzhm) {
        this.djrsfzhm = djrsfzhm;
    }

    public void setDjrxm(String djrxm) {
        this.djrxm = djrxm;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
