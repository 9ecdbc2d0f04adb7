/*
 * Holds one filing-type option: code and content strings, an int xh, and a checked flag for
 * selection that each instance starts with as false.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 描述：异地备案类型
 */

public class TypeSelectItemBean extends JsonBean {
    private String code;
    private String content;
    private int xh;
    private boolean checked ;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Assigning false repeats Java's default for a boolean field, which makes the unselected
     * starting state explicit for every instance.
     */
    public TypeSelectItemBean() {
        this.checked = false;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }
}
