/*
 * Carries one article record as mutable properties with getters and setters and no logic beyond
 * storage. It extends JsonBean, the base that the activity in this document uses through
 * JsonBean.fromJson to build beans from JSON text, and it offers both a no-argument constructor
 * and a five-argument one.
 */
package cn.com.solvovex.mhsc.model_jinan.model;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 文章Bean
 **/
public class ArticleBean extends JsonBean {
    private String articleid;
    private String status;
    /**
     * Unlike the String xh in SegmentBean, this xh is an int, so it reads 0 when never set.
     */
    private int xh;
    private String prefixion;
    private String title;
    private String url;
    private String updatetime;
    private String uploadfiles;

    public ArticleBean() {
    }

    public String getArticleid() {
        return articleid;
    }

    public String getPrefixion() {
        return prefixion;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUploadfiles() {
        return uploadfiles;
    }

    public String getUrl() {
        return url;
    }

    public int getXh() {
        return xh;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setPrefixion(String prefixion) {
        this.prefixion = prefixion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUploadfiles(String uploadfiles) {
        this.uploadfiles = uploadfiles;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    /**
     * Only prefixion, title, url, updatetime and uploadfiles appear in the output; articleid,
     * status and xh are not printed.
     */
    @Override
    public String toString() {
        return "ArticleBean{" +
                "prefixion='" + prefixion + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", uploadfiles='" + uploadfiles + '\'' +
                '}';
    }

    /**
     * Fills the five text fields only; articleid and status stay null and xh stays 0 until their
     * setters are called.
     */
    public ArticleBean(String prefixion, String title, String url, String updatetime, String uploadfiles) {
        this.prefixion = prefixion;
        this.title = title;
        this.url = url;
        this.updatetime = updatetime;
        this.uploadfiles = uploadfiles;
    }
}
