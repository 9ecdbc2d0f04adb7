/*
 * Holds the confirmation details of a prepayment step as plain string fields, each with a getter
 * and setter. ConfirmInfoFragment fills it from the server reply through JsonBean.fromJson. That
 * fragment reads only xm, jfsjfw, jfxm and tsxx and shows them in its four text views. Any field
 * the reply lacks stays null.
 */
package cn.com.solvovex.mhsc.models_zibo.prepayment;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ConfirmInfoBean extends JsonBean {

    private String sfzhm;
    private String jfsjfw;
    private String jfxm;
    private String hint;
    private String tsxx;
    private String xm;
    private String sndjfe;

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getJfsjfw() {
        return jfsjfw;
    }

    public void setJfsjfw(String jfsjfw) {
        this.jfsjfw = jfsjfw;
    }

    public String getJfxm() {
        return jfxm;
    }

    public void setJfxm(String jfxm) {
        this.jfxm = jfxm;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getSndjfe() {
        return sndjfe;
    }

    public void setSndjfe(String sndjfe) {
        this.sndjfe = sndjfe;
    }
}
