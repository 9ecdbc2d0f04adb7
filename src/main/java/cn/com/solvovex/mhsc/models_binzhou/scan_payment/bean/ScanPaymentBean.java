/*
 * One choice in the area popup, pairing an image URL with a display name. Unlike ScanCodeItemBean,
 * its key is the URL and its value is the name, and toString also returns the name. There is no
 * setter for name, so the name is fixed at construction.
 */
package cn.com.solvovex.mhsc.models_binzhou.scan_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

public class ScanPaymentBean extends JsonBean implements KeyedItem<String> {
    private String imageurl;
    private String name;

    public ScanPaymentBean(String imageurl, String name) {
        this.imageurl = imageurl;
        this.name = name;
    }

    public String getImageurl() {
        return imageurl;
    }

    @Override
    public String getKey() {
        return getImageurl();
    }

    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return getName();
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    @Override
    public String toString() {
        return getName();
    }
}
