/*
 * Holds one reply record as seven string fields and, through getItemType, maps its rybz value to a
 * self, admin or other view type by the same rules LeaveMessage uses.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Reply extends JsonBean {


    /**
     * Same numeric codes as the LeaveMessage constants, so a reply and a message with equal rybz
     * get equal view types.
     */
    public static final int SELF = 1;
    public static final int ADMIN = 2;
    public static final int OTHER = 3;

    private String hfid;
    private String hfnr;
    private String hfrsfzhm;
    private String rybz;
    private String tjsj;
    private String wtid;
    private String xgrsfzhm;


    public String getHfid() {
        return hfid;
    }

    public String getHfnr() {
        return hfnr;
    }

    public String getHfrsfzhm() {
        return hfrsfzhm;
    }


    /**
     * Example: rybz "0" returns 2, "1" returns 1 and "7" returns 3; a null rybz makes the String
     * switch throw NullPointerException.
     */
    public int getItemType() {

        switch (rybz) {

            case "0":
                return ADMIN;
            case "1":
                return SELF;
            default:
                return OTHER;
        }

    }

    public String getRybz() {
        return rybz;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getWtid() {
        return wtid;
    }

    public String getXgrsfzhm() {
        return xgrsfzhm;
    }

    public void setHfid(String hfid) {
        this.hfid = hfid;
    }

    public void setHfnr(String hfnr) {
        this.hfnr = hfnr;
    }

    public void setHfrsfzhm(String hfrsfzhm) {
        this.hfrsfzhm = hfrsfzhm;
    }

    public void setRybz(String rybz) {
        this.rybz = rybz;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public void setXgrsfzhm(String xgrsfzhm) {
        this.xgrsfzhm = xgrsfzhm;
    }
}
