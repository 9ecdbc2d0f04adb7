/*
 * Data for a text field: the stored text plus a hint built from the item name.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

/**
 * 业务办理输入控件数据类
 */

public class BusinessInputData extends ViewData {
    private String text;

    /**
     * With no name the hint is empty rather than "请输入null".
     */
    public String getHint() {
        return getXxmc() == null ? "" : "请输入" + getXxmc();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
