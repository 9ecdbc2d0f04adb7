/*
 * Mutable pair of the xzqhdm and xzqhmc strings, which the area picker builds on confirm.
 */
package cn.com.solvovex.library.android.utils.areapicker;

public class LocationBean {
    private String xzqhdm;
    private String xzqhmc;

    public LocationBean(String xzqhdm, String xzqhmc) {
        this.xzqhdm = xzqhdm;
        this.xzqhmc = xzqhmc;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    @Override
    public String toString() {
        // Example: new LocationBean("1", "A") prints LocationBean{xzqhdm='1', xzqhmc='A'}; null
        // fields print as null.
        return "LocationBean{" +
                "xzqhdm='" + xzqhdm + '\'' +
                ", xzqhmc='" + xzqhmc + '\'' +
                '}';
    }
}
