/*
 * Holds the two fields parsed from the Alipay identify response: biz_no, later used to query the
 * result, and url, which AlipayAuth is started with.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AlipayInfoBean extends JsonBean {
    private String biz_no;

    private String url;

    public String getBiz_no() {
        return biz_no;
    }

    public String getUrl() {
        return url;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
