/*
 * Holds a parsed response made of a list of ServiceNetworkItemBean entries in ds, plus errorcode
 * and errortext. The setters store values as given and the getters return them unchanged, so any
 * field that is never set stays null.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ServiceNetworkListBean extends JsonBean {

    private List<ServiceNetworkItemBean> ds;
    private String errorcode;
    private String errortext;

    public List<ServiceNetworkItemBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<ServiceNetworkItemBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
