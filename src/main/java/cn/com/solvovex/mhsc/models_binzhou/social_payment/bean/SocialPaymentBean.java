/*
 * Holds a parsed response whose allfunlist carries SocialPaymentListBean entries, alongside
 * errorcode and errortext. The setters store values as given and the getters return them
 * unchanged, so absent fields stay null. The list items are the same Parcelable type that
 * SocialPaymentActivity receives through its intent.
 */
package cn.com.solvovex.mhsc.models_binzhou.social_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SocialPaymentBean extends JsonBean {

    private List<SocialPaymentListBean> allfunlist;
    private String errorcode;
    private String errortext;

    public List<SocialPaymentListBean> getAllfunlist() {
        return allfunlist;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setAllfunlist(List<SocialPaymentListBean> allfunlist) {
        this.allfunlist = allfunlist;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
