/*
 * Holds a single url string, read and written through its getter and setter.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ArticleDetail extends JsonBean {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
