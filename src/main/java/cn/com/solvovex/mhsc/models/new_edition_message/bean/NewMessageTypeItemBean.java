/*
 * Carries one entry of the message-type list as plain strings with getters and setters.
 * NewEditionMessageListAdapter writes only updatetime and title into its views. Every field is
 * null until its setter runs, and nothing here checks, trims or converts the values.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class NewMessageTypeItemBean extends JsonBean {
    private String cityid;
    private String classid;
    private String lb;
    private String messageid;
    private String title;
    private String tsxxlb;
    /**
     * Kept as a string, so the list adapter shows it exactly as received, with no date parsing or
     * formatting.
     */
    private String updatetime;
    private String url;
    private String userid;
    private String xqbz;


    public String getCityid() {
        return cityid;
    }

    public String getClassid() {
        return classid;
    }

    public String getLb() {
        return lb;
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

    public String getUserid() {
        return userid;
    }

    public String getXqbz() {
        return xqbz;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setLb(String lb) {
        this.lb = lb;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setXqbz(String xqbz) {
        this.xqbz = xqbz;
    }
}
