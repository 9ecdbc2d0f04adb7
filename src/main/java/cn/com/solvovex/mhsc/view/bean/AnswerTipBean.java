/*
 * Wraps a single string, mbnr, in a JsonBean with one getter and one setter.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AnswerTipBean extends JsonBean {

    private String mbnr;

    public String getMbnr() {
        return mbnr;
    }

    public void setMbnr(String mbnr) {
        this.mbnr = mbnr;
    }
}
