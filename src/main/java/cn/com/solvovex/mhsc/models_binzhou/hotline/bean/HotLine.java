/*
 * Plain JSON bean holding two strings, tellnum and tsxx, read and written through getters and
 * setters that do no checking.
 */
package cn.com.solvovex.mhsc.models_binzhou.hotline.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class HotLine extends JsonBean {

    private String tellnum;
    private String tsxx;

    public String getTellnum() {
        return tellnum;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setTellnum(String tellnum) {
        this.tellnum = tellnum;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
