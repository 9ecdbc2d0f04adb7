/*
 * Wraps a list of SiteBean entries in ds with an errorcode and errortext pair. It has the same
 * shape as SiSiteResponseBean, but its list holds SiteBean.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SiteResponseBean extends JsonBean {
    private String errorcode;
    private String errortext;

    public List<SiteBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<SiteBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    private List<SiteBean> ds;

}
