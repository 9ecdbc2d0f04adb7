/*
 * Holds one ds_qxbz option for RecruitAllConditionBean: a display content, a lower and an upper
 * bound, and an xh number.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WorkMoneyBean extends JsonBean{
    private String content;
    /**
     * lower and upper are kept as strings, so any numeric comparison needs the caller to parse
     * them first and to handle null or non-numeric text.
     */
    private String lower;
    private String upper;
    private int xh;

    public String getContent() {
        return content;
    }

    public String getLower() {
        return lower;
    }

    public String getUpper() {
        return upper;
    }

    public int getXh() {
        return xh;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLower(String lower) {
        this.lower = lower;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }
}
