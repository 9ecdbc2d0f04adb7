/*
 * Plain holder for a response made of a list of untyped entries plus an error code and error text,
 * each read and written through its own getter and setter, with JsonBean as its base type.
 */
package cn.com.solvovex.mhsc.weex.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class DsBean extends JsonBean {

    /**
     * Entries are stored as Object, so callers must check or cast each element themselves.
     */
    private List<Object> ds;
    private String errorcode;
    private String errortext;

    public List<Object> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<Object> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
