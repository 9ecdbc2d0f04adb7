package cn.com.solvovex.mhsc.models.message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * One message of the message lists. lb is "per" for a personal message; tsxxlb is "TSURL" when
 * the message is a web page at url and "TSWB" when its text is the title.
 */
public class MessageBase extends JsonBean {

    private String messageid;
    private String title;
    private String updatetime;
    private String url;
    private String tsxxlb;
    private String lb;

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public String getTsxxlb() {
        return tsxxlb;
    }

    public String getLb() {
        return lb;
    }
}
