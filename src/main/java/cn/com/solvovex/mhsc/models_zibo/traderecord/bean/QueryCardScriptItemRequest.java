/*
 * Carries jshid with page and count for a detail query; the values are fixed at construction and
 * have no accessors.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class QueryCardScriptItemRequest extends JsonBean {

    private String jshid;//交易号
    private int page;
    private int count;

    public QueryCardScriptItemRequest(String jshid, int page, int count) {
        this.jshid = jshid;
        this.page = page;
        this.count = count;
    }
}
