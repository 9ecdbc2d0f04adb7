package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * One row of an article list (laws, policies, agreements): the list screens copy the fields of
 * DataListBean.DataBean into it, desc holding the article's short title (prefixion).
 */
public class LawsListBean extends JsonBean {

    private String articleid;
    private String title;
    private String desc;
    private String updatetime;
    private String url;
    private String uploadfiles;

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUploadfiles() {
        return uploadfiles;
    }

    public void setUploadfiles(String uploadfiles) {
        this.uploadfiles = uploadfiles;
    }
}
