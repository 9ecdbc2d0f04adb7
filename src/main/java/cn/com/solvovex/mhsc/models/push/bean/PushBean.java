/*
 * Holds the fields of one push notification as plain strings, and PushMessageBean fills it with
 * Gson from a JSON string. The getters and setters only read and write these fields, and toString
 * prints all six for logging.
 */
package cn.com.solvovex.mhsc.models.push.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PushBean extends JsonBean{

    /**
     *
     * {"title":"第十批待认定工伤保险职工公示",
     * "updatetime":"2017-05-18","tsxxlb":"M001","messageid":"0f52b019-daea-4bdf-9866-32e9f94c25fd","classid":"7"}
     */

    String title;
    /**
     * The sample payload above has no url key, so url stays null when Gson parses a message like
     * it.
     */
    String url;
    /**
     * Kept as the raw string from the payload and never parsed into a date here.
     */
    String updatetime;
    String tsxxlb;
    String messageid;
    String classid;

    public String getClassid() {
        return classid;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getTitle() {
        return title;
    }

    public String getTsxxlb() {
        return tsxxlb;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTsxxlb(String tsxxlb) {
        this.tsxxlb = tsxxlb;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, so a missing key looks the same as the
        // text "null".
        return "PushBean{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", tsxxlb='" + tsxxlb + '\'' +
                ", messageid='" + messageid + '\'' +
                ", classid='" + classid + '\'' +
                '}';
    }
}
