/*
 * Holds three string values, wxfnid, wxfnname and wxfnurl, as a JsonBean with a plain getter and
 * setter for each and no other logic.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AnswerFunBean extends JsonBean {
    /**
     * These fields are package-private, so classes in this package can also read and write them
     * directly.
     */
    String wxfnid;
    String wxfnname;
    String wxfnurl;
    public String getWxfnid() {
        return wxfnid;
    }

    public String getWxfnname() {
        return wxfnname;
    }

    public String getWxfnurl() {
        return wxfnurl;
    }

    public void setWxfnid(String wxfnid) {
        this.wxfnid = wxfnid;
    }

    public void setWxfnname(String wxfnname) {
        this.wxfnname = wxfnname;
    }

    public void setWxfnurl(String wxfnurl) {
        this.wxfnurl = wxfnurl;
    }
}
