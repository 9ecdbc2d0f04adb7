/*
 * Describes one article under a news column: title, thumbnail address, update time text and the
 * page URL to open, all read-only strings as received.
 */
package cn.com.solvovex.mhsc.models_weihai.news.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 栏目下的文章
 */
public class ArticleBean extends JsonBean {
    private String title;
    private String thumbnail;
    private String updatetime;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }
}
