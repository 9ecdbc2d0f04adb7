/*
 * Read-only JSON bean for one e-card entry with an ecardnum, an xm and an sj string; it has
 * getters only and no setters or filling constructors.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ECardItem extends JsonBean {
    private String ecardnum;
    private String xm;
    private String sj;

    public String getECardNum(){
        return this.ecardnum;
    }

    public String getSj() {
        return sj;
    }

    public String getXm() {
        return xm;
    }
}
