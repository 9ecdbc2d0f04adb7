/*
 * Holds one news entry with seven string fields, the same set as NewsDataListBean.DataBean. It is
 * a top-level class with private fields, so it can be created without an outer instance.
 */
package cn.com.solvovex.mhsc.model;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Unlike DataBean it has no toString override, so printing it uses whatever JsonBean or Object
 * provides.
 */
public class Newsbean extends JsonBean {

    /**
     * Every field starts null, and the setters store values unchanged.
     */
    private String articleid;
    private String classid;
    private String messageid;
    private String prefixion;//短标题
    private String title;
    private String updatetime;
    private String url;

    public String getArticleid() {
        return articleid;
    }

    public String getClassid() {
        return classid;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getPrefixion() {
        return prefixion;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public void setPrefixion(String prefixion) {
        this.prefixion = prefixion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
