/*
 * Holds a list of news entries read as JSON. The outer bean carries the list under data, and each
 * entry is a DataBean with the same seven string fields as Newsbean. Both levels extend JsonBean
 * and have plain getters and setters with no checks, so any field may be null.
 */
package cn.com.solvovex.mhsc.model;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class NewsDataListBean extends JsonBean {

    /**
     * Stays null until set; a missing list is not replaced with an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NewsDataListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so creating a DataBean in code needs an enclosing NewsDataListBean
     * instance, for example outer.new DataBean().
     */
    public class DataBean extends JsonBean{

        /**
         * These fields are package-private, so classes in this package can read them without the
         * getters.
         */
        String articleid;
        String classid;
        String messageid;
        String prefixion;//短标题
        String title;
        String updatetime;
        String url;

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

        /**
         * Prints five fields; classid and messageid are left out of the text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "prefixion='" + prefixion + '\'' +
                    ", title='" + title + '\'' +
                    ", articleid='" + articleid + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
