/*
 * Carries four strings for one bus item (title, time_long, length and end) through plain accessors
 * with no parsing, so values that look numeric stay text and callers must convert them.
 */
package cn.com.solvovex.mhsc.models.baidu.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusInfo extends JsonBean{

    String end;
    String length;
    String time_long;
    String title;

    public String getEnd() {
        return end;
    }

    public String getLength() {
        return length;
    }

    public String getTime_long() {
        return time_long;
    }

    public String getTitle() {
        return title;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setTime_long(String time_long) {
        this.time_long = time_long;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the fields in the order title, time_long, length, end, each in single quotes, so an
     * unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "BusInfo{" +
                "title='" + title + '\'' +
                ", time_long='" + time_long + '\'' +
                ", length='" + length + '\'' +
                ", end='" + end + '\'' +
                '}';
    }
}
