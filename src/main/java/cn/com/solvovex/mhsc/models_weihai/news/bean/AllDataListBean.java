/*
 * Holds the three lists of one news response: classes, articles and banner news. JsonBean.fromJson
 * fills it from the response text, and the fragment reads it once per load.
 */
package cn.com.solvovex.mhsc.models_weihai.news.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class AllDataListBean extends JsonBean {
    /**
     * A list absent from the response stays null, so callers check each one before using it.
     */
    private ArrayList<ClassBean> classds;
    private ArrayList<ArticleBean> articleds;
    private ArrayList<NewsBean> newsds;

    public ArrayList<ArticleBean> getArticleds() {
        return articleds;
    }

    public ArrayList<ClassBean> getClassds() {
        return classds;
    }

    public ArrayList<NewsBean> getNewsds() {
        return newsds;
    }

    public void setArticleds(ArrayList<ArticleBean> articleds) {
        this.articleds = articleds;
    }

    public void setClassds(ArrayList<ClassBean> classds) {
        this.classds = classds;
    }

    public void setNewsds(ArrayList<NewsBean> newsds) {
        this.newsds = newsds;
    }
}
