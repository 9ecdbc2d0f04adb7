/*
 * Holds one generic row of up to six string columns for grid or list display. The fields are named
 * by position and are stored and returned unchanged. Apart from getters and setters, the only
 * logic is toString.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * griddata or arraylist data
 */
public class ListBean extends JsonBean {

    /**
     * The fields are package-private, so classes in this package can read them directly without
     * the getters; the names frist and thrid are used as they stand in every accessor.
     */
    String frist;
    String second;
    String thrid;
    String four;
    String five;
    String six;

    public String getFive() {
        return five;
    }

    public String getFour() {
        return four;
    }

    public String getFrist() {
        return frist;
    }

    public String getSecond() {
        return second;
    }

    public String getSix() {
        return six;
    }

    public String getThrid() {
        return thrid;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public void setFrist(String frist) {
        this.frist = frist;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public void setThrid(String thrid) {
        this.thrid = thrid;
    }

    @Override
    public String toString() {
        // Prints all six columns in declaration order, with nulls shown as "null".
        return "ListBean{" +
                "frist='" + frist + '\'' +
                ", second='" + second + '\'' +
                ", thrid='" + thrid + '\'' +
                ", four='" + four + '\'' +
                ", five='" + five + '\'' +
                ", six='" + six + '\'' +
                '}';
    }
}
