/*
 * Holds three string fields and two int fields as a JsonBean, each with a getter and setter that
 * store values unchanged.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SXBusinessProgressQueryBean extends JsonBean {
    private String xh;

    public String getDate() {
        return date;
    }

    public int getState() {
        return state;
    }

    public int getTimeState() {
        return timeState;
    }

    public String getTitle() {
        return title;
    }

    public String getXh() {
        return xh;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    private String date;
    /**
     * state and timeState are primitive ints, so before they are set they read as 0, never null.
     * Callers therefore cannot tell a missing value from a real 0.
     */
    private int state;
    private int timeState;
    private String title;
}
