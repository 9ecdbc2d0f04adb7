/*
 * Holds one parsed response for the filing list: seven String fields, including piid, and the bads
 * list of RemoteMedicalInfoBean entries. Every member is a plain getter or setter with no logic.
 * The field names match the keys of the sample response above, where every scalar arrives quoted
 * as a string.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 异地就医备案bean
 */

//{"errorcode":"","errtext":"","piid":"","hasrunningprocess":"false","errflag":"","errortext":"","bads":[{"zcyymc":"医院003","zcyybm":"hos_3","sffdyy":"0","qsrq":"20180217","zzrq":"20180217","ksrq":"20180217","shzt":"undo","jylb":"0","jylbmc":"门特","shsm":"暂无审核","fdyymc":"医院00","sqzt":"undo","catid":"000D2832431C51B0","state":"SAVED","msname":"异地就医延续备案","sffzxg":"0","fdyybm":"hos_30","sqshzt":"subundo","zt":"0"}],"_lesb__errcode_":"0"}

public class RemoteMedicalRecordBean extends JsonBean {
    private String errorcode;
    private String errtext;
    private String piid;
    /**
     * Kept as a String because the sample sends "false" in quotes, so any check on it compares
     * text rather than reading a boolean.
     */
    private String hasrunningprocess;
    private String errflag;
    private String errortext;
    /**
     * The one entry in the sample's bads array carries its dates as eight-digit yyyyMMdd text such
     * as qsrq "20180217", with hospital code and name pairs such as zcyybm "hos_3" and zcyymc
     * "医院003".
     */
    private List<RemoteMedicalInfoBean> bads;
    private String _lesb__errcode_;

    public List<RemoteMedicalInfoBean> getBads() {
        return bads;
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

    public String getHasrunningprocess() {
        return hasrunningprocess;
    }

    public String getPiid() {
        return piid;
    }

    /**
     * The getter and setter keep the field's leading, doubled and trailing underscores, so callers
     * reach it as get_lesb__errcode_ (sample value "0").
     */
    public String get_lesb__errcode_() {
        return _lesb__errcode_;
    }

    public void setBads(List<RemoteMedicalInfoBean> bads) {
        this.bads = bads;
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

    public void setHasrunningprocess(String hasrunningprocess) {
        this.hasrunningprocess = hasrunningprocess;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void set_lesb__errcode_(String _lesb__errcode_) {
        this._lesb__errcode_ = _lesb__errcode_;
    }
}
