package cn.com.solvovex.mhsc.models.baidu.bean;

/**
 * A district (xzqhmc/xzqhbh with its centre; the reply spells longtitude) or a site of a
 * district (name, address, kind wdlx, distance), with the checked state of the district pickers.
 */
public class AreaInfo {

    private String xzqhmc;
    private String xzqhbh;
    private double longtitude;
    private double latitude;
    private boolean checked;
    private String name;
    private String address;
    private String wdlx;
    private String distance;

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public String getXzqhbh() {
        return xzqhbh;
    }

    public void setXzqhbh(String xzqhbh) {
        this.xzqhbh = xzqhbh;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getWdlx() {
        return wdlx;
    }

    public String getDistance() {
        return distance;
    }
}
