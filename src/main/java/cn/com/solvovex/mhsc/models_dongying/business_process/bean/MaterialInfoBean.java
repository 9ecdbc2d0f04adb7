package cn.com.solvovex.mhsc.models_dongying.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一项要上传的材料：序号、说明、必传标志（bxbz 为 1）、所属分组和上传用的材料编号；
 * selected 和 groupLastOne 由界面设置。
 */
public class MaterialInfoBean extends JsonBean {
    private String bmiid;
    private String xh;
    private String content;
    private String sm;
    private String bxbz;
    private String group;
    private boolean selected;
    private boolean groupLastOne;

    public String getBmiid() {
        return bmiid;
    }

    public String getXh() {
        return xh;
    }

    public String getContent() {
        return content;
    }

    public String getSm() {
        return sm;
    }

    public String getBxbz() {
        return bxbz;
    }

    public String getGroup() {
        return group;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isGroupLastOne() {
        return groupLastOne;
    }

    public void setGroupLastOne(boolean groupLastOne) {
        this.groupLastOne = groupLastOne;
    }
}
