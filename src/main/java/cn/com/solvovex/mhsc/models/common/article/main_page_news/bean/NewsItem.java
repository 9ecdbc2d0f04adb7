/*
 * Plain mutable holder for a news row; every field starts null, and each setter stores its
 * argument unchecked.
 */
package cn.com.solvovex.mhsc.models.common.article.main_page_news.bean;

/**
 * One news row: title, date and the page it opens.
 */
public class NewsItem {

    private String title;
    private String date;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
