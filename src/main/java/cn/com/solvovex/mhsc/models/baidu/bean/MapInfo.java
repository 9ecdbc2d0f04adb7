/*
 * Plain data holder for one site with getters and setters and no logic. Being Serializable lets it
 * travel in an Intent or Bundle; SearchNearbyActivity reads its id, name, address, tel, position
 * and ffbz when a site is picked, and DotSearchFragment fills it from search rows.
 */
package cn.com.solvovex.mhsc.models.baidu.bean;

import java.io.Serializable;

/**
 * One site on the SI map: name, address, phone, position, distance from the user, its kind
 * (type), whether it runs promotions (ffbz "1"), and dzsbk (e-SSC card service).
 */
public class MapInfo implements Serializable {

    /**
     * Sent as the promotion query key and as the "id" extra of AdListActivity.
     */
    private String id;
    private String name;
    private String address;
    private String tel;
    private String distance;
    /**
     * Degrees; DotSearchFragment fills longitude from the reply's "longtitude" column.
     */
    private double longitude;
    private double latitude;
    /**
     * Only "1" triggers loading promotions in SearchNearbyActivity; null or other values load
     * none.
     */
    private String ffbz;
    private String type;
    private String dzsbk;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getFfbz() {
        return ffbz;
    }

    public void setFfbz(String ffbz) {
        this.ffbz = ffbz;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDzsbk() {
        return dzsbk;
    }

    public void setDzsbk(String dzsbk) {
        this.dzsbk = dzsbk;
    }

    @Override
    public String toString() {
        // Example: name "A", address "B", latitude 31.2, longitude 121.5 gives MapInfo{A, B,
        // 31.2,121.5}; id, tel and distance are left out.
        return "MapInfo{" + name + ", " + address + ", " + latitude + "," + longitude + "}";
    }
}
