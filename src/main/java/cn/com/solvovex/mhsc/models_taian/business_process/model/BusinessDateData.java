/*
 * Adds the chosen date text to the fields that every ViewData item carries.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

/**
 * 业务办理日期控件数据类
 */
public class BusinessDateData extends ViewData {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
