/*
 * Plain data holder extending JsonBean with four string fields, each read and written through its
 * own getter and setter, with no checks or conversion.
 */
package cn.com.solvovex.mhsc.nymph.payment.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EventDetailModel extends JsonBean {
    private String TAG = "Debug_" + EventDetailModel.class.getSimpleName();
    private String item_name;
    private String item_spec;
    /**
     * Price stays raw text here, unlike OrderModel's cost, which is reformatted whenever it is
     * read.
     */
    private String price;
    private String usage;

    public String getItem_name() {
        return item_name;
    }

    public String getItem_spec() {
        return item_spec;
    }

    public String getPrice() {
        return price;
    }

    public String getUsage() {
        return usage;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_spec(String item_spec) {
        this.item_spec = item_spec;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
