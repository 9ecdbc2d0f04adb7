/*
 * Reply shape for the article list request: a list of Article items, each holding only string
 * fields. NewArticleListActivity parses the reply into this class with JsonBean.fromJson and reads
 * getArticlelist.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ArticleList extends JsonBean {
    /**
     * When this is null after parsing, the activity treats the page as failed and rolls page back.
     */
    private List<Article> articlelist;

    public List<Article> getArticlelist() {
        return articlelist;
    }

    public void setArticlelist(List<Article> articlelist) {
        this.articlelist = articlelist;
    }

    /**
     * Of its fields, the shown code reads title and url (activity, for the web page) and title and
     * updatetime (adapter, for the row).
     */
    public static class Article extends JsonBean {
        private String articleid; //文章ID
        private String djcs; //点击次数
        private String ncode;
        private String title; //文章标题
        /**
         * Kept as a string and displayed unchanged; no date parsing happens here.
         */
        private String updatetime;
        private String url; //文章详情地址
        private String wzly; //文章来源

        public String getArticleid() {
            return articleid;
        }

        public String getDjcs() {
            return djcs;
        }

        public String getNcode() {
            return ncode;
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

        public String getWzly() {
            return wzly;
        }

        public void setArticleid(String articleid) {
            this.articleid = articleid;
        }

        public void setDjcs(String djcs) {
            this.djcs = djcs;
        }

        public void setNcode(String ncode) {
            this.ncode = ncode;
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

        public void setWzly(String wzly) {
            this.wzly = wzly;
        }
    }
}
