/*
 * Second reply shape for an article list, whose item list is held in the field vds and whose
 * Article carries a different set of string fields from ArticleList.Article. ArticleListAdapterNew
 * displays these items, reading vc_title and c_createdate from each. The accessors reuse the names
 * getArticlelist and setArticlelist, so callers read the list with the same method name as
 * ArticleList while the stored field is vds.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ArticleListNew extends JsonBean {
    private List<Article> vds;

    /**
     * Returns vds; there is no field named articlelist in this class.
     */
    public List<Article> getArticlelist() {
        return vds;
    }

    /**
     * Replaces the vds list with the given one; no copy is made here.
     */
    public void setArticlelist(List<Article> vds) {
        this.vds = vds;
    }

    /**
     * Every field is a String with a plain getter and setter; the shown code reads only vc_title
     * and c_createdate.
     */
    public static class Article extends JsonBean {
        private String blink;
        private String c_createdate;
        private String c_deploytime;
        private String i_cataid;
        private String i_id;
        private String i_webid;
        private String vc_cataname;
        private String vc_editor;
        private String vc_keyword;
        private String vc_title;
        private String vc_userid;
        private String vc_webname;

        public String getBlink() {
            return blink;
        }

        /**
         * Shown by ArticleListAdapterNew as the row's date text.
         */
        public String getC_createdate() {
            return c_createdate;
        }

        public String getC_deploytime() {
            return c_deploytime;
        }

        public String getI_cataid() {
            return i_cataid;
        }

        public String getI_id() {
            return i_id;
        }

        public String getI_webid() {
            return i_webid;
        }

        public String getVc_cataname() {
            return vc_cataname;
        }

        public String getVc_editor() {
            return vc_editor;
        }

        public String getVc_keyword() {
            return vc_keyword;
        }

        /**
         * Shown by ArticleListAdapterNew as the row's title.
         */
        public String getVc_title() {
            return vc_title;
        }

        public String getVc_userid() {
            return vc_userid;
        }

        public String getVc_webname() {
            return vc_webname;
        }

        public void setBlink(String blink) {
            this.blink = blink;
        }

        public void setC_createdate(String c_createdate) {
            this.c_createdate = c_createdate;
        }

        public void setC_deploytime(String c_deploytime) {
            this.c_deploytime = c_deploytime;
        }

        public void setI_cataid(String i_cataid) {
            this.i_cataid = i_cataid;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public void setI_webid(String i_webid) {
            this.i_webid = i_webid;
        }

        public void setVc_cataname(String vc_cataname) {
            this.vc_cataname = vc_cataname;
        }

        public void setVc_editor(String vc_editor) {
            this.vc_editor = vc_editor;
        }

        public void setVc_keyword(String vc_keyword) {
            this.vc_keyword = vc_keyword;
        }

        public void setVc_title(String vc_title) {
            this.vc_title = vc_title;
        }

        public void setVc_userid(String vc_userid) {
            this.vc_userid = vc_userid;
        }

        public void setVc_webname(String vc_webname) {
            this.vc_webname = vc_webname;
        }
    }
}
