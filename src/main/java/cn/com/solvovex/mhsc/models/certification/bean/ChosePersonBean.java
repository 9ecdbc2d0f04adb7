/*
 * Wraps a JSON response carrying a list of ChosePersonItemBean entries under ds and a tsxx string;
 * the list is stored and returned as given and stays null if never set.
 */
package cn.com.solvovex.mhsc.models.certification.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ChosePersonBean extends JsonBean {
    private List<ChosePersonItemBean> ds;
    private String tsxx;

    public List<ChosePersonItemBean> getDs() {
        return ds;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setDs(List<ChosePersonItemBean> ds) {
        this.ds = ds;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
