/*
 * Holds the biz_no and url parsed from the Alipay certify response; AlipayIdentifyFragment opens
 * url and later queries the result with biz_no.
 */
package cn.com.solvovex.mhsc.models.identify.bean;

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
