/*
 * Adds the selected option's text to the shared ViewData fields of a select-type item.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

/**
 * 业务办理选择控件数据类
 */
public class BusinessSelectData extends ViewData {
    private String selection;

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
