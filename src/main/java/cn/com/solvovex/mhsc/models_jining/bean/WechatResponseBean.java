/*
 * Holds an order number, a url, an error code and an error text as package-private strings on a
 * JsonBean subclass. The order number's field is named orderno while its getter and setter use
 * OrderNo, so field-based and property-based access see different names.
 */
package cn.com.solvovex.mhsc.models_jining.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WechatResponseBean extends JsonBean {
    String orderno;
    String url;
    String errortext;
    String errorcode;
    
    public String getErrorcode() {
        return this.errorcode;
    }
    
    public String getErrortext() {
        return this.errortext;
    }
    
    public String getOrderNo() {
        return this.orderno;
    }
    
    public String getUrl() {
        return this.url;
    }
    
    public void setErrorcode(String errorcode) {
        this.errorcode=errorcode;
    }
    
    public void setErrortext(String errortext) {
        this.errortext=errortext;
    }
    
    public void setOrderNo(String orderNo) {
        this.orderno=orderNo;
    }
    
    public void setUrl(String url) {
        this.url=url;
    }
}
