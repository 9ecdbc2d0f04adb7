/*
 * Carries the url, errorcode and errortext fields that JsonBean.fromJson fills from the
 * function-address response; WebFunctionActivity reads only the url.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.webfunction.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

//网站应用服务
public class WebFunctionBean extends JsonBean {

    private String errorcode;
    /**
     * The address WebFunctionActivity passes to WebView.loadUrl.
     */
    private String url;
    private String errortext;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getUrl() {
        return url;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
