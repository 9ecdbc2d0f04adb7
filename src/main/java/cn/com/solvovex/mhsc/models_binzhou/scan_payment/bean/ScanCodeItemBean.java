/*
 * Holds one entry of the scan-code list: a region name, an image URL and an int xh, filled from
 * JSON through JsonBean. As a KeyedItem it returns the region as its key and the URL as its value.
 */
package cn.com.solvovex.mhsc.models_binzhou.scan_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

/**
 * 扫码item
 */
public class ScanCodeItemBean extends JsonBean implements KeyedItem<String> {
    private String region;
    private String url;
    private int xh;

    @Override
    public String getKey() {
        return region;
    }

    public String getRegion() {
        return region;
    }

    public String getUrl() {
        return url;
    }

    public int getXh() {
        return xh;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    @Override
    public String getValue() {
        return url;
    }
}
