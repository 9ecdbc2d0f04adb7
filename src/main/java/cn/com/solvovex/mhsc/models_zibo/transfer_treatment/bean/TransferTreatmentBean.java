/*
 * Holds the parsed hospital-list response: ds, the list of item beans, plus several string fields
 * for error flags, codes and texts, each with a getter and setter. The activity reads only ds,
 * appending every entry to the list its adapter shows.
 */
package cn.com.solvovex.mhsc.models_zibo.transfer_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TransferTreatmentBean extends JsonBean{
    private String _lesb__errcode_ ;
    /**
     * Each element becomes one row in the hospital list, shown in the order the response gives.
     */
    private List<TransferTreatmentItemBean> ds ;
    private String errflag ;
    private String errorcode ;
    private String errortext ;
    private String errtext ;
    private String typelistfords ;

    public List<TransferTreatmentItemBean> getDs() {
        return ds;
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

    public String getTypelistfords() {
        return typelistfords;
    }

    public String get_lesb__errcode_() {
        return _lesb__errcode_;
    }

    public void setDs(List<TransferTreatmentItemBean> ds) {
        this.ds = ds;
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

    public void setTypelistfords(String typelistfords) {
        this.typelistfords = typelistfords;
    }

    public void set_lesb__errcode_(String _lesb__errcode_) {
        this._lesb__errcode_ = _lesb__errcode_;
    }
}
