/*
 * Mutable holder for just the jym and orderid fields with plain getters and setters; both start
 * null.
 */
package com.solvovex.framework.iBank;

/**
 * <p>Title: ShopOrderHeadBean</p>
 */

public class ShopOrderHeadBean {
    private String jym;
    private String orderid;

    public ShopOrderHeadBean() {

    }

    public String getJym() {
        return jym;
    }


    public String getOrderid() {
        return orderid;
    }


    public void setJym(String jym) {
        this.jym = jym;
    }


    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

}
