/*
 * Holds one form item's description as read from JSON: its number, type, name, required flag and
 * value, with plain getters and setters.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ViewData extends JsonBean {
    private String btbz; //是否是必填信息：1为是
    private String value;
    private String xxbh; //信息编号
    private String xxlx; //信息类型
    private String xxmc; //信息名称

    public String getBtbz() {
        return btbz;
    }

    public String getValue() {
        return value;
    }

    public String getXxbh() {
        return xxbh;
    }

    public String getXxlx() {
        return xxlx;
    }

    public String getXxmc() {
        return xxmc;
    }

    /**
     * Only the exact string "1" marks an item as required; null, "0" or any other text gives
     * false.
     */
    public boolean isRequired() {
        return "1".equals(btbz);
    }

    public void setBtbz(String btbz) {
        this.btbz = btbz;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setXxbh(String xxbh) {
        this.xxbh = xxbh;
    }

    public void setXxlx(String xxlx) {
        this.xxlx = xxlx;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }
}
