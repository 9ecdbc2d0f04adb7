/*
 * Groups a class id, class name, xh, ztlb and drawbleId with a list of GroupArticleBean entries,
 * stored as plain mutable properties on a JsonBean subclass. The list is attached separately
 * through setData, since the four-argument constructor does not take it.
 */
package cn.com.solvovex.mhsc.model_jinan.model;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

/**
 * 水平分段
 **/
public class SegmentBean extends JsonBean {
    private String classId;
    private String className;
    private String xh;
    private String ztlb;
    private int drawbleId;
    /**
     * Null until setData runs; getData returns this same list reference, so changes a caller makes
     * through it show up in this bean.
     */
    private ArrayList<GroupArticleBean> data;

    public SegmentBean() {
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public ArrayList<GroupArticleBean> getData() {
        return data;
    }

    public int getDrawbleId() {
        return drawbleId;
    }

    public String getXh() {
        return xh;
    }

    public String getZtlb() {
        return ztlb;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setData(ArrayList<GroupArticleBean> data) {
        this.data = data;
    }

    public void setDrawbleId(int drawbleId) {
        this.drawbleId = drawbleId;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setZtlb(String ztlb) {
        this.ztlb = ztlb;
    }

    /**
     * The printed form includes the data list but not ztlb.
     */
    @Override
    public String toString() {
        return "SegmentBean{" +
                "classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", xh='" + xh + '\'' +
                ", drawbleId=" + drawbleId +
                ", data=" + data +
                '}';
    }

    /**
     * Leaves ztlb and data null, so a bean built here has no list until setData is called.
     */
    public SegmentBean(String classId, String className, String xh, int drawbleId) {
        this.classId = classId;
        this.className = className;
        this.xh = xh;
        this.drawbleId = drawbleId;
    }
}
