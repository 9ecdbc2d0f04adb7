package cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * One SI agency of common/map/searchJbjg: name, phone, address, its position (the reply's key is
 * spelled longtitude) and its distance from the user.
 */
public class HandleOrganizationItemBean extends JsonBean {

    private String name;
    private String tel;
    private String address;
    private String distance;
    private double latitude;
    private double longtitude;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }
}
