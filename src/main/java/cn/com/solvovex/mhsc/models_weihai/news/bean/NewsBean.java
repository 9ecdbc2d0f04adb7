/*
 * Holds one carousel news item: title, thumbnail address and the URL to open; unlike ArticleBean
 * it has no update time.
 */
package cn.com.solvovex.mhsc.models_weihai.news.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 轮播的新闻
 */
public class NewsBean extends JsonBean {
    private String title;
    private String thumbnail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
