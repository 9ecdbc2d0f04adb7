/*
 * Pairs a title string with an int drawbleId as a mutable JsonBean subclass, built either empty
 * and filled through setters or through the two-argument constructor.
 */
package cn.com.solvovex.mhsc.model_jinan.model;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 垂直分段入口Bean
 **/
public class VerticalSegmentBean extends JsonBean {
    private String title;
    /**
     * An int, so it reads 0 when the no-argument constructor is used and setDrawbleId is never
     * called.
     */
    private int drawbleId;
    public VerticalSegmentBean() {
    }

    public int getDrawbleId() {
        return drawbleId;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawbleId(int drawbleId) {
        this.drawbleId = drawbleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "VerticalSegmentBean{" +
                "title='" + title + '\'' +
                ", drawbleId=" + drawbleId +
                '}';
    }

    public VerticalSegmentBean(String title, int drawbleId) {
        this.title = title;
        this.drawbleId = drawbleId;
    }
}
