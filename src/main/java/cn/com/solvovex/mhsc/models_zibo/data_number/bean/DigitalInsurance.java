/*
 * Flat entity for the digital medical insurance response. It has string fields and one boolean,
 * each with a plain getter and setter and no checks or conversions. Several error fields sit side
 * by side, and the class never reconciles them.
 */
package cn.com.solvovex.mhsc.models_zibo.data_number.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 数字医保请求得到的JSON数据实体类
 */

public class DigitalInsurance extends JsonBean {

    /**
     * errorcode : 0
     * errtext : 仅申领并绑定电子凭证
     */

    private String _lesb__errcode_;
    /**
     * Fields are private and reachable only through the accessors below. The field names match the
     * key spelling shown in the class comment.
     */
    private String accountid;
    private String clrq;
    /**
     * errflag, errorcode, errortext and errtext are four independent fields. No accessor reads or
     * updates one from another, so callers must pick which ones to check.
     */
    private String errflag;
    private String errorcode;
    private String errortext;
    private String errtext;
    private String fr;
    private String fridnumber;
    private String fridtype;
    private String helpkey;
    private String hyml;
    /**
     * This is the only primitive field, so it reads false when nothing sets it, while the string
     * fields read null.
     */
    private boolean isnullflag;
    private String openagent;
    private String openchannel;
    private String opentime;
    private String openway;
    private String phone;
    private String publickey;
    private String pursename;
    private String qymc;
    private String url;
    private String userid;
    private String username;
    private String usertype;
    private String xzqh;
    private String zcdz;

    public String getAccountid() {
        return accountid;
    }

    public String getClrq() {
        return clrq;
    }

    public String getErrflag() {
        return errflag;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getErrtext() {
        return errtext;
    }

    public String getFr() {
        return fr;
    }

    public String getFridnumber() {
        return fridnumber;
    }

    public String getFridtype() {
        return fridtype;
    }

    public String getHelpkey() {
        return helpkey;
    }

    public String getHyml() {
        return hyml;
    }

    public String getOpenagent() {
        return openagent;
    }

    public String getOpenchannel() {
        return openchannel;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getOpenway() {
        return openway;
    }

    public String getPhone() {
        return phone;
    }

    public String getPublickey() {
        return publickey;
    }

    public String getPursename() {
        return pursename;
    }

    public String getQymc() {
        return qymc;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getZcdz() {
        return zcdz;
    }

    /**
     * Named with is plus the capitalised field name, following the JavaBeans rule for boolean
     * getters, which gives the doubled prefix.
     */
    public boolean isIsnullflag() {
        return isnullflag;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public void setErrflag(String errflag) {
        this.errflag = errflag;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setFridnumber(String fridnumber) {
        this.fridnumber = fridnumber;
    }

    public void setFridtype(String fridtype) {
        this.fridtype = fridtype;
    }

    public void setHelpkey(String helpkey) {
        this.helpkey = helpkey;
    }

    public void setHyml(String hyml) {
        this.hyml = hyml;
    }

    public void setIsnullflag(boolean isnullflag) {
        this.isnullflag = isnullflag;
    }

    public void setOpenagent(String openagent) {
        this.openagent = openagent;
    }

    public void setOpenchannel(String openchannel) {
        this.openchannel = openchannel;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public void setOpenway(String openway) {
        this.openway = openway;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public void setPursename(String pursename) {
        this.pursename = pursename;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public void setZcdz(String zcdz) {
        this.zcdz = zcdz;
    }

    /**
     * The field name keeps its leading, doubled and trailing underscores, and these accessors
     * repeat it exactly instead of following the camel-case pattern of the rest.
     */
    public void set_lesb__errcode_(String lesbErrcode) {
        _lesb__errcode_ = lesbErrcode;
    }

    public String get_lesb__errcode_() {
        return _lesb__errcode_;
    }

}
