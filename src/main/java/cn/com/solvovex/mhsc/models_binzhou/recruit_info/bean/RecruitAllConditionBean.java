/*
 * Carries one reply of recruit condition lists: an error code and error text, plus three lists.
 * ds_xlyq holds EducationBean items, ds_gwlb holds WorkTypeBean items and ds_qxbz holds
 * WorkMoneyBean items. The class only stores what it is given, so each list stays null until a
 * setter or the JSON mapping fills it, and callers should check for null before they iterate.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class RecruitAllConditionBean extends JsonBean{
    /**
     * errorcode and errortext stay strings as received, and nothing here checks them, so callers
     * decide what a given code means.
     */
    private String errorcode;
    private String errortext;

    private List<EducationBean>ds_xlyq;
    private List<WorkTypeBean> ds_gwlb;
    private List<WorkMoneyBean> ds_qxbz;


    public List<WorkTypeBean> getDs_gwlb() {
        return ds_gwlb;
    }

    public List<WorkMoneyBean> getDs_qxbz() {
        return ds_qxbz;
    }

    public List<EducationBean> getDs_xlyq() {
        return ds_xlyq;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs_gwlb(List<WorkTypeBean> ds_gwlb) {
        this.ds_gwlb = ds_gwlb;
    }

    public void setDs_qxbz(List<WorkMoneyBean> ds_qxbz) {
        this.ds_qxbz = ds_qxbz;
    }

    public void setDs_xlyq(List<EducationBean> ds_xlyq) {
        this.ds_xlyq = ds_xlyq;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
