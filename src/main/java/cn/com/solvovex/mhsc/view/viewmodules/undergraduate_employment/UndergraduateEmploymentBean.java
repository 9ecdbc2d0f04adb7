/*
 * Data for one grid cell. It holds the label shown as the cell title, the icon image URL loaded by
 * Glide, and the page URL opened in WebViewActivity when the cell is tapped.
 */
package cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment;

import cn.com.solvovex.mhsc.base.JsonBean;

public class UndergraduateEmploymentBean extends JsonBean {

    /**
     * Shown as the cell title and passed as the web page title.
     */
    private String functionname;
    private String imageurl;
    /**
     * Opened in WebViewActivity on tap.
     */
    private String url;

    public String getFunctionname() {
        return functionname;
    }

    public void setFunctionname(String functionname) {
        this.functionname = functionname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
