/*
 * Request body for the home module info call. It carries the same customer state and id as the
 * function list request, plus an optional username.
 */
package cn.com.solvovex.mhsc.base.homemodule;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 首页模块信息请求
 */

public class HomeModuleInfoRequest extends JsonBean {

    private String customerstate;
    private String customerid;
    private String usertype;
    private String systemtype;

    private String username;

    /**
     * Read by HomeModuleInfoFetcher's failure handlers to check for the "match" state.
     */
    public String getCustomerstate() {
        return customerstate;
    }

    public HomeModuleInfoRequest(String customerstate, String customerid) {
        this.customerstate = customerstate;
        this.customerid = customerid;
    }

    /**
     * Used for aLaEr; leaves systemtype and username null.
     */
    public HomeModuleInfoRequest(String customerstate, String customerid, String usertype) {
        this.customerstate = customerstate;
        this.customerid = customerid;
        this.usertype = usertype;
    }

    /**
     * Used for ganSu; takes the system type and username and leaves usertype null.
     */
    public HomeModuleInfoRequest(String customerstate, String customerid, String systemtype, String username) {
        this.customerstate = customerstate;
        this.customerid = customerid;
        this.systemtype = systemtype;
        this.username = username;
    }
}
