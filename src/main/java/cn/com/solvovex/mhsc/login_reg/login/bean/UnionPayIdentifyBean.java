/*
 * Carries five String values, mobile, piid, signmsg, successflag and url, each with a plain getter
 * and setter and no checks or conversion. successflag is a String rather than a boolean, so
 * callers compare its text themselves.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class UnionPayIdentifyBean extends JsonBean {
    private static final String TAG = "Debug_"
            + UnionPayIdentifyBean.class.getSimpleName();

    private String mobile;
    private String piid;
    private String signmsg;
    private String successflag;
    private String url;

    public String getMobile() {
        return mobile;
    }

    public String getPiid() {
        return piid;
    }

    public String getSignmsg() {
        return signmsg;
    }

    public String getSuccessflag() {
        return successflag;
    }

    public String getUrl() {
        return url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setSignmsg(String signmsg) {
        this.signmsg = signmsg;
    }

    public void setSuccessflag(String successflag) {
        this.successflag = successflag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
