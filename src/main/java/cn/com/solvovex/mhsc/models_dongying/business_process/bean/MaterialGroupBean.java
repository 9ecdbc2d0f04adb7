/*
 * Summarises one group: its name, how many items it has and how many are selected. All three are
 * fixed by the constructor, since there are no setters.
 */
package cn.com.solvovex.mhsc.models_dongying.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MaterialGroupBean extends JsonBean {
    private int allNum;
    private String group;
    private int selNum;

    public MaterialGroupBean(String group, int allNum, int selNum) {
        this.group = group;
        this.allNum = allNum;
        this.selNum = selNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public String getGroup() {
        return group;
    }

    public int getSelNum() {
        return selNum;
    }
}
