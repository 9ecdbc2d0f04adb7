/*
 * Holds the notice response read by SocialSecurityCardReplacementBusinessActivity. That activity
 * compares errorcode with "0" and shows tsxx as the notice text, while mbmc and errortext are
 * carried but not read there.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SocialBean extends JsonBean {

    private String mbmc;
    private String tsxx;
    private String errortext;
    private String errorcode;

    /**
     * The parameter order is mbmc, tsxx, errortext, errorcode, which differs from the getter
     * order, so callers must pass the values in this sequence.
     */
    public SocialBean(String mbmc,String tsxx,String errortext,String errorcode){
        this.mbmc=mbmc;
        this.tsxx=tsxx;
        this.errortext=errortext;
        this.errorcode=errorcode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getMbmc() {
        return mbmc;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
