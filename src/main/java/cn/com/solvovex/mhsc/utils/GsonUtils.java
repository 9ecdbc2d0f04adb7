/*
 * Flat holder for JSON responses: every field is a String filled by its key name, and fields of
 * many kinds share the class. Any single response fills only a few fields, and the rest stay null.
 * Most members are plain accessors, and the public fields can equally be read or written directly.
 * The exception is the error pair: errorCode and errorText and their lower-case twins errorcode
 * and errortext are separate fields, and only getErrorCode and getErrorText merge them, copying
 * the lower-case value over on first read.
 */
package cn.com.solvovex.mhsc.utils;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Gson 解析用的数据实体
 */

public class GsonUtils extends JsonBean {
    /**
     * Gson's String adapter stores numeric and boolean JSON values as their text, so any number
     * here must be parsed by the reader.
     */
    public String androidVersion;//安卓版本号
    public String description;//最新版本描述
    public String androidUrl;//最新版本更新地址
    public String xb;//性别
    public String userid;//用户id
    public String username;//用户名（账号）
    /**
     * Private, yet Gson fills it by reflection the same way as the public fields; outside code
     * reaches it only through getRqlb and setRqlb.
     */
    private String rqlb;//人群类别
    public String mzmc;//民族名称
    public String sfzhm;//身份证号码
    public String xm;//姓名
    /**
     * Separate from xm, though both carry the same label; nothing copies one into the other, so
     * each holds only its own key's value.
     */
    public String name;//姓名
    /**
     * Likewise independent of sfzhm.
     */
    public String idcard;//身份证号码
    public String csrq;//出生日期
    public String mz;//民族
    public String sjhm;//手机号码
    public String yzbm;//邮政编码
    public String txdz;//通信地址
    public String hkxz;//户口性质
    public String hkszd;//户口所在地
    public String xgbz;
    private String gddh;//固定电话
    public String tsxx;//特殊信息
    public String yxzjyxzzrq;//有效证件有效终止日期
    public String yxzjyxqsrq;//有效证件有效起始日期
    private String jtzz;//家庭住址
    public String qqid;//qq号
    public String wxid;//微信号
    public String wbid;//微博id
    private String lxrxm;//联系人姓名
    private String lxrgx;//联系人关系
    private String lxrgxbz;//联系人关系备注
    public String lxrdh;//联系人电话
    private String lxrsfzhm;//联系人身份证号码
    public String cellphone;//电话号码
    public String ryid;//人员id
    public String content;//新消息内容
    public String title;//新消息title
    public String updatetime;//新消息时间
    public String url;//消息跳转地址
    public String lastbbh;//最新版本号
    public String hkxzmc;//户籍性质名称
    public String lxdh;//联系电话
    public String dwmc;//单位名称
    public String whcd;//文化程度
    private String emsdz;//EMS邮寄地址
    public String xbmc;//性别名称
    public String hkszdsj;//户口所在地省级
    public String hkszdshij;//户口所在地市级
    public String hkszdqxj;//户口所在地区县级
    public String hkszdbcxx;//户口所在地补充信息

    public String dzsbkbz;//电子社保卡标志位
    public String dzsbktsxx;//电子社保卡特殊信息
    public String whcdmc;//文化程度名称
    /**
     * Reading this field directly skips the fallback that getErrorCode applies.
     */
    public String errorCode;//错误Code
    public String errorText;//错误text

    /**
     * Lower-case twin kept apart from errorCode; getErrorCode looks at it only while errorCode is
     * null.
     */
    public String errorcode;
    public String errortext;
    public String appupdateurl;
    public String accountExist;//账号存在
    /**
     * Holds the value as text only; any structure inside it is left for the reader to decode.
     */
    public String data;//data
    public String loginhistext;//登录历史


    /**
     * Four fields share the txdz prefix, and each is read and written on its own; none is derived
     * from txdz.
     */
    public String txdzbcxx;
    public String txdzsj;
    public String txdzqxj;
    public String txdzshij;

    /**
     * The accessors below only read or assign their field, except getErrorCode and getErrorText.
     */
    public String getAccountExist() {
        return accountExist;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getAppupdateurl() {
        return appupdateurl;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getContent() {
        return content;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDzsbkbz() {
        return dzsbkbz;
    }

    public String getDzsbktsxx() {
        return dzsbktsxx;
    }

    public String getEmsdz() {
        return emsdz;
    }

    /**
     * Falls back to errorcode and caches it. With only errorcode "0" in the response, the first
     * call sets errorCode to "0" and returns it. If both are present, errorCode wins and errorcode
     * is ignored; if neither is set, it returns null.
     */
    public String getErrorCode() {
        if (errorCode == null && errorcode != null) {
            errorCode = errorcode;
        }
        return errorCode;
    }

    /**
     * Same fallback for the message text; once copied, a later change to errortext no longer shows
     * here, because errorText is no longer null.
     */
    public String getErrorText() {
        if (errorText == null && errortext != null) {
            errorText = errortext;
        }
        return errorText;
    }

    /**
     * Returns the raw lower-case value, with no fallback in either direction.
     */
    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getGddh() {
        return gddh;
    }

    public String getHkszd() {
        return hkszd;
    }

    public String getHkszdbcxx() {
        return hkszdbcxx;
    }

    public String getHkszdqxj() {
        return hkszdqxj;
    }

    public String getHkszdshij() {
        return hkszdshij;
    }

    public String getHkszdsj() {
        return hkszdsj;
    }

    public String getHkxz() {
        return hkxz;
    }

    public String getHkxzmc() {
        return hkxzmc;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getLastbbh() {
        return lastbbh;
    }

    public String getLoginhistext() {
        return loginhistext;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public String getLxrgx() {
        return lxrgx;
    }

    public String getLxrgxbz() {
        return lxrgxbz;
    }

    public String getLxrsfzhm() {
        return lxrsfzhm;
    }

    public String getLxrxm() {
        return lxrxm;
    }

    public String getMz() {
        return mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    public String getName() {
        return name;
    }

    public String getQqid() {
        return qqid;
    }

    public String getRqlb() {
        return rqlb;
    }

    public String getRyid() {
        return ryid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getTitle() {
        return title;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getTxdzbcxx() {
        return txdzbcxx;
    }

    public String getTxdzqxj() {
        return txdzqxj;
    }

    public String getTxdzshij() {
        return txdzshij;
    }

    public String getTxdzsj() {
        return txdzsj;
    }

    public String getUpdatetime() {
        return updatetime;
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

    public String getWbid() {
        return wbid;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getWhcdmc() {
        return whcdmc;
    }

    public String getWxid() {
        return wxid;
    }

    public String getXb() {
        return xb;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getXgbz() {
        return xgbz;
    }

    public String getXm() {
        return xm;
    }

    public String getYxzjyxqsrq() {
        return yxzjyxqsrq;
    }

    public String getYxzjyxzzrq() {
        return yxzjyxzzrq;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setAccountExist(String accountExist) {
        this.accountExist = accountExist;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppupdateurl(String appupdateurl) {
        this.appupdateurl = appupdateurl;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDzsbkbz(String dzsbkbz) {
        this.dzsbkbz = dzsbkbz;
    }

    public void setDzsbktsxx(String dzsbktsxx) {
        this.dzsbktsxx = dzsbktsxx;
    }

    public void setEmsdz(String emsdz) {
        this.emsdz = emsdz;
    }

    /**
     * Passing null here re-enables the fallback, so the next getErrorCode call takes errorcode
     * again if that is set.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Affects getErrorCode only while errorCode is still null; after a copy, that getter ignores
     * this value.
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setGddh(String gddh) {
        this.gddh = gddh;
    }

    public void setHkszd(String hkszd) {
        this.hkszd = hkszd;
    }

    public void setHkszdbcxx(String hkszdbcxx) {
        this.hkszdbcxx = hkszdbcxx;
    }

    public void setHkszdqxj(String hkszdqxj) {
        this.hkszdqxj = hkszdqxj;
    }

    public void setHkszdshij(String hkszdshij) {
        this.hkszdshij = hkszdshij;
    }

    public void setHkszdsj(String hkszdsj) {
        this.hkszdsj = hkszdsj;
    }

    public void setHkxz(String hkxz) {
        this.hkxz = hkxz;
    }

    public void setHkxzmc(String hkxzmc) {
        this.hkxzmc = hkxzmc;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setLastbbh(String lastbbh) {
        this.lastbbh = lastbbh;
    }

    public void setLoginhistext(String loginhistext) {
        this.loginhistext = loginhistext;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public void setLxrgx(String lxrgx) {
        this.lxrgx = lxrgx;
    }

    public void setLxrgxbz(String lxrgxbz) {
        this.lxrgxbz = lxrgxbz;
    }

    public void setLxrsfzhm(String lxrsfzhm) {
        this.lxrsfzhm = lxrsfzhm;
    }

    public void setLxrxm(String lxrxm) {
        this.lxrxm = lxrxm;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQqid(String qqid) {
        this.qqid = qqid;
    }

    public void setRqlb(String rqlb) {
        this.rqlb = rqlb;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setTxdzbcxx(String txdzbcxx) {
        this.txdzbcxx = txdzbcxx;
    }

    public void setTxdzqxj(String txdzqxj) {
        this.txdzqxj = txdzqxj;
    }

    public void setTxdzshij(String txdzshij) {
        this.txdzshij = txdzshij;
    }

    public void setTxdzsj(String txdzsj) {
        this.txdzsj = txdzsj;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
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

    public void setWbid(String wbid) {
        this.wbid = wbid;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setWhcdmc(String whcdmc) {
        this.whcdmc = whcdmc;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYxzjyxqsrq(String yxzjyxqsrq) {
        this.yxzjyxqsrq = yxzjyxqsrq;
    }

    public void setYxzjyxzzrq(String yxzjyxzzrq) {
        this.yxzjyxzzrq = yxzjyxzzrq;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    /**
     * Prints a subset of the public fields and reads errorCode and errorText directly. A response
     * that used only the lower-case keys therefore shows null there until the getters have run,
     * and the private fields are never printed.
     */
    @Override
    public String toString() {
        return "GsonUtils{" +
                "errorText='" + errorText + '\'' +
                ", data='" + data + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", name='" + name + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", idcard='" + idcard + '\'' +
                ", accountExist='" + accountExist + '\'' +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", description='" + description + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", ryid='" + ryid + '\'' +
                ", sfzhm='" + sfzhm + '\'' +
                ", xm='" + xm + '\'' +
                ", sjhm='" + sjhm + '\'' +
                ", yzbm='" + yzbm + '\'' +
                ", txdz='" + txdz + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
