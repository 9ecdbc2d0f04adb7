/*
 * Holds one site entry: the name, address and tel shown by SiSiteAdapter, plus xzqhmc and xzqhdm.
 * It implements IndexedItem by turning xzqhdm into an int.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class SiSiteBean extends JsonBean implements IndexedItem {
    private String xzqhmc;
    private String xzqhdm;

    public String getAddress() {
        return address;
    }

    /**
     * Parses xzqhdm as a decimal int, so "12" gives 12. A null, empty or non-numeric value, or one
     * beyond int range, throws and falls back to Integer.MAX_VALUE.
     */
    @Override
    public int getIndex() {
        try {
            return Integer.valueOf(xzqhdm);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    private String name;
    private String address;
    private String tel;

}
