/*
 * Holds a second calculation response: a list of TimeItemBean rows plus three text values and an
 * error code with its text. Every field is written and read only through plain setters and
 * getters, with no validation or defaults.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class CalculateTimeBean extends JsonBean {

    /**
     * This stays null until setDs_zg runs, and the setter keeps the given list reference rather
     * than a copy.
     */
    private List<TimeItemBean> ds_zg;
    private String errorcode;
    private String errortext;
    private String jgbdx;
    private String jgfdx;
    private String jgjfnd;

    public List<TimeItemBean> getDs_zg() {
        return ds_zg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getJgbdx() {
        return jgbdx;
    }

    public String getJgfdx() {
        return jgfdx;
    }

    public String getJgjfnd() {
        return jgjfnd;
    }

    public void setDs_zg(List<TimeItemBean> ds_zg) {
        this.ds_zg = ds_zg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setJgbdx(String jgbdx) {
        this.jgbdx = jgbdx;
    }

    public void setJgfdx(String jgfdx) {
        this.jgfdx = jgfdx;
    }

    public void setJgjfnd(String jgjfnd) {
        this.jgjfnd = jgjfnd;
    }
}
