/*
 * Holds a list of articles as plain string-valued records, each nested Article carrying
 * identifiers, titles, URLs and timestamps. Both classes extend JsonBean and expose only getters
 * and setters, with no validation or conversion.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ArticleList extends JsonBean {
    /**
     * Stays null until setVds is called, because no empty list is created by default, so callers
     * must check for null before iterating.
     */
    private List<Article> vds;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object's
     * contents.
     */
    public List<Article> getVds() {
        return vds;
    }

    /**
     * Keeps the given reference as is, including null, so later changes to the passed list show
     * through getVds.
     */
    public void setVds(List<Article> vds) {
        this.vds = vds;
    }

    /**
     * Static nested, so it can be created without an ArticleList instance; every field is a String
     * that stays null until its setter runs.
     */
    public static class Article extends JsonBean {
        private String articleid;
        private String articletitle;
        /**
         * Held as a String, as are rownum and updatetime, so any numeric or date use needs parsing
         * by the caller, which can fail on empty or non-numeric text.
         */
        private String clickrate;
        private String content_url;
        private String linkarticle;
        private String rownum;
        private String subtitle;
        private String thumbnail_url;
        private String tzlx;
        private String updatetime;
        private String wzlx;

        public String getArticleid() {
            return articleid;
        }

        public void setArticleid(String articleid) {
            this.articleid = articleid;
        }

        public String getArticletitle() {
            return articletitle;
        }

        public void setArticletitle(String articletitle) {
            this.articletitle = articletitle;
        }

        public String getClickrate() {
            return clickrate;
        }

        public void setClickrate(String clickrate) {
            this.clickrate = clickrate;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getLinkarticle() {
            return linkarticle;
        }

        public void setLinkarticle(String linkarticle) {
            this.linkarticle = linkarticle;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getTzlx() {
            return tzlx;
        }

        public void setTzlx(String tzlx) {
            this.tzlx = tzlx;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getWzlx() {
            return wzlx;
        }

        public void setWzlx(String wzlx) {
            this.wzlx = wzlx;
        }
    }
}
