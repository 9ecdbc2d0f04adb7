/*
 * Carries one service location parsed from a server reply: coordinates as doubles, a distance as
 * text, and descriptive strings. Apart from plain accessors, supportECard is its only logic, and
 * it reads dzsbk.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MechanismBean extends JsonBean {
    /**
     * 经度
     */
    private double longtitude;
    /**
     * 机构地址
     */
    private String address;
    /**
     * 机构名称
     */
    private String name;
    /**
     * 电话
     */
    private String tel;
    /**
     * 上班时间
     */
    private String worktime;
    /**
     * 是否可用
     */
    private String isavailable;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 距离
     */
    private String distance;
    private String ssyh;
    private String yhmc;
    /**
     * 等级
     */
    private String yyjb;
    /**
     * 联系人
     */
    private String lxr;
    /**
     * 电子社保卡
     */
    private String dzsbk;
    /**
     * 提供服务
     */
    private String tgfw;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getDzsbk() {
        return dzsbk;
    }

    public String getIsavailable() {
        return isavailable;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public String getLxr() {
        return lxr;
    }

    public String getName() {
        return name;
    }

    public String getSsyh() {
        return ssyh;
    }

    public String getTel() {
        return tel;
    }

    public String getTgfw() {
        return tgfw;
    }

    public String getWorktime() {
        return worktime;
    }

    public String getYhmc() {
        return yhmc;
    }

    public String getYyjb() {
        return yyjb;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDzsbk(String dzsbk) {
        this.dzsbk = dzsbk;
    }

    public void setIsavailable(String isavailable) {
        this.isavailable = isavailable;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSsyh(String ssyh) {
        this.ssyh = ssyh;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTgfw(String tgfw) {
        this.tgfw = tgfw;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public void setYyjb(String yyjb) {
        this.yyjb = yyjb;
    }

    /**
     * Returns true only when dzsbk is exactly the string "1"; null, empty, "0" or any other text
     * gives false. Calling equals on the literal avoids a NullPointerException when dzsbk was
     * never set.
     */
    public boolean supportECard() {
        return "1".equals(dzsbk);
    }
}
