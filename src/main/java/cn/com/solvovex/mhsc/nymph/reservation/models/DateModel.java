/*
 * Describes one cell of a schedule date grid: a schedule id and date, start and end times, a day
 * type, display text, integer x and y positions, and a flag for whether the cell has data. All
 * fields start at Java defaults (null, 0, false) and change only through the setters.
 */
package cn.com.solvovex.mhsc.nymph.reservation.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DateModel extends JsonBean {
    private String TAG = "Debug_" + DateModel.class.getSimpleName();
    private String dayType;
    private String endTime;
    private boolean isData;
    private String schDate;
    private String schId;
    private String startTime;
    private String txt;
    private int x;
    private int y;

    public String getDayType() {
        return dayType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSchDate() {
        return schDate;
    }

    public String getSchId() {
        return schId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTxt() {
        return txt;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * The boolean field is named isData, but the getter isData() and the setter setData() describe
     * a property called data under JavaBeans naming.
     */
    public boolean isData() {
        return isData;
    }

    public void setData(boolean data) {
        this.isData = data;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
