/*
 * Holds one hospital as plain fields with getters and setters; it extends JsonBean like the other
 * beans here, so instances can come from JsonBean.fromJson.
 */
package cn.com.solvovex.mhsc.nymph.hospital.models;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一家医院：编号、名称、简称、类型、地址、距离、图片地址和列表中显示的图标。
 */
public class HospitalModel extends JsonBean {
    private String hospitalId;
    private String hospitalName;
    /**
     * Short name kept alongside hospitalName; nothing here keeps the two consistent.
     */
    private String abbreviation;
    private String type;
    private String address;
    /**
     * Distance is stored as text, so any units or rounding arrive with the value rather than being
     * computed here.
     */
    private String distance;
    private String picUrl;
    /**
     * The only non-string field: an int for the list icon, unlike picUrl, which is an address.
     */
    private int iconId;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
