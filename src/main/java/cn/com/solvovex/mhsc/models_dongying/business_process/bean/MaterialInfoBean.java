/*
 * Describes one material item: its code, content, number xh, bxbz flag and grouptype, plus a group
 * name and selection and last-in-group flags. The list adapter reads the flags, bxbz, xh and
 * content to draw and space each row.
 */
package cn.com.solvovex.mhsc.models_dongying.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MaterialInfoBean extends JsonBean {
    private String code;
    private String content;
    /**
     * Marked transient like the two flags below, so Java serialization leaves it out. It is set
     * through setGroup.
     */
    private transient String group;
    /**
     * Printed before the content in each list row, joined by "、".
     */
    private int xh;
    //1为必须，其余为非必须
    private String bxbz;
    private String grouptype;

    //标识是否被选中
    private transient boolean isSelected = false;
    //标识所在分组的最后一项
    private transient boolean groupLastOne = false;

    public String getBxbz() {
        return bxbz;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getGroup() {
        return group;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public int getXh() {
        return xh;
    }

    public boolean isGroupLastOne() {
        return groupLastOne;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBxbz(String bxbz) {
        this.bxbz = bxbz;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupLastOne(boolean groupLastOne) {
        this.groupLastOne = groupLastOne;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }
}
