/*
 * Holds one advertisement record of four strings (content, id, title, flag), read and written only
 * through plain getters and setters with no checks; each field stays null until its setter is
 * called.
 */
package cn.com.solvovex.mhsc.models.baidu.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AdBean extends JsonBean{
    /**
     * Debug log tag built from the simple class name, giving "Debug_AdBean"; no method here reads
     * it.
     */
    private String TAG = "Debug_"+AdBean.class.getSimpleName();

    private String adContent;
    private String adId;
    private String adTitle;
    private String flag;

    public String getAdContent() {
        return adContent;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getFlag() {
        return flag;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
