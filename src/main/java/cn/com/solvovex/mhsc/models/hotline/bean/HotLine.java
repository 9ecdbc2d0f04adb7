/*
 * JSON bean holding the hotline number and its tip text, filled by JsonBean.fromJson in
 * HotLineActivity.
 */
package cn.com.solvovex.mhsc.models.hotline.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class HotLine extends JsonBean {
    private String tellnum;

    private String tsxx;

    public String getTellnum() {
        return tellnum;
    }

    public void setTellnum(String tellnum) {
        this.tellnum = tellnum;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
