/*
 * Holds a response made of an error code, an error text and, in ds, the list of organization items
 * that the adapters show; its members are plain getters and setters with no checks.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class HandleOrganizationBean extends JsonBean{

    private String errorcode;
    private String errortext;
    /**
     * Stays null until set; getDs returns this same list reference.
     */
    private List<HandleOrganizationItemBean> ds;

    public List<HandleOrganizationItemBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<HandleOrganizationItemBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }


}
