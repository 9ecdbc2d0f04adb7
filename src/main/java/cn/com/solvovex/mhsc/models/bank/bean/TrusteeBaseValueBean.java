/*
 * Read-only holder of three strings and a list of TrusteeBaseValueInfo entries. The fields are
 * private and have no setters, so values can arrive only through reflection; otherwise every
 * getter returns null.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrusteeBaseValueBean extends JsonBean {
    private List<TrusteeBaseValueInfo> ds;
    private String               sfzhm;
    private String               wxts;
    private String               xm;

    public List<TrusteeBaseValueInfo> getDs() {
        return ds;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getWxts() {
        return wxts;
    }

    public String getXm() {
        return xm;
    }
}
