/*
 * Immutable url-and-title pair: both fields are set once in the constructor and only read
 * afterwards, as no setters exist.
 */
package cn.com.solvovex.mhsc.model_jinan.model;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 分组文章中的一篇：地址和标题
 */
public class GroupArticleBean extends JsonBean {
    private String url;
    private String title;

    public GroupArticleBean(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
