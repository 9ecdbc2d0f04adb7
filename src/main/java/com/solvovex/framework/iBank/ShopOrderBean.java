/*
 * Mutable holder for one shop order record, with a no-argument constructor and a getter and setter
 * per field, as JavaBean property binding expects. Every field is a String except the payment
 * amount, which is an int count of fen. No setter validates or converts its input, so values are
 * stored exactly as given, nulls included.
 */
package com.solvovex.framework.iBank;

/**
 * <p>Title: ShopOrderBean</p>
 */

public class ShopOrderBean {
    private String appid;
    /**
     * 客户号
     */
    private String customid;
    /**
     * 客户名称
     */
    private String customname;
    /**
     * 客户类型
     */
    private String customtype;
    /**
     * 商品名称
     */
    private String description;
    /**
     * 订单号
     */
    private String dsforderid;
    /**
     * 缴费到账时间
     */
    private String jfdzsj;
    /**
     * 缴费金额(分)
     */
    private int jfje_fen;
    private String jgid;
    /**
     * 交易号
     */
    private String jym;
    /**
     * 订单号
     */
    private String orderid;
    /**
     * 交易状态码
     */
    private String statecode;

    /**
     * 交易状态
     */
    private String statecontent;

    /**
     * 业务类型
     */
    private String ywlxid;

    /**
     * Leaves every String field null and the amount 0.
     */
    public ShopOrderBean() {
    }

    public String getAppid() {
        return appid;
    }

    public String getCustomid() {
        return customid;
    }

    public String getCustomname() {
        return customname;
    }

    public String getCustomtype() {
        return customtype;
    }

    public String getDescription() {
        return description;
    }

    public String getDsforderid() {
        return dsforderid;
    }

    public String getJfdzsj() {
        return jfdzsj;
    }

    /**
     * The accessor pair is named JfjeFen, so the bean property is jfjeFen even though the field is
     * jfje_fen.
     */
    public int getJfjeFen() {
        return jfje_fen;
    }

    public String getJgid() {
        return jgid;
    }

    public String getJym() {
        return jym;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatecode() {
        return statecode;
    }

    public String getStatecontent() {
        return statecontent;
    }

    public String getYwlxid() {
        return ywlxid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public void setCustomname(String customname) {
        this.customname = customname;
    }

    public void setCustomtype(String customtype) {
        this.customtype = customtype;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDsforderid(String dsforderid) {
        this.dsforderid = dsforderid;
    }

    public void setJfdzsj(String jfdzsj) {
        this.jfdzsj = jfdzsj;
    }

    /**
     * Any int is accepted, negatives included; the largest storable amount is 2147483647 fen, that
     * is 21474836.47 yuan.
     */
    public void setJfjeFen(int jfje_fen) {
        this.jfje_fen = jfje_fen;
    }

    public void setJgid(String jgid) {
        this.jgid = jgid;
    }

    public void setJym(String jym) {
        this.jym = jym;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public void setStatecontent(String statecontent) {
        this.statecontent = statecontent;
    }

    public void setYwlxid(String ywlxid) {
        this.ywlxid = ywlxid;
    }

}
