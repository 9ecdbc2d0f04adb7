/*
 * Pairs errortext and errorcode strings with ds, a list of NationItemBean entries from another
 * package, in one JsonBean with getters and setters only.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.NationItemBean;

import java.util.List;

public class NationBean extends JsonBean {

    private String errortext;
    private String errorcode;
    /**
     * ds stays null until setDs runs, and getDs returns that same list object.
     */
    private List<NationItemBean> ds;

    public List<NationItemBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<NationItemBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
