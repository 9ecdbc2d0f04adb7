package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * The article list of common/articale/getArticleList, read by its callers as {data:[...]}.
 */
public class DataListBean extends JsonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article: prefixion is its short title, uploadfiles the address of an attached picture.
     */
    public static class DataBean extends JsonBean {
        private String articleid;
        private String title;
        private String prefixion;
        private String updatetime;
        private String url;
        private String uploadfiles;

        public String getArticleid() {
            return articleid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrefixion() {
            return prefixion;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public String getUploadfiles() {
            return uploadfiles;
        }
    }
}
