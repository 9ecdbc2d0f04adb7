/*
 * Builds an article entry from title, link, image and date, so HomeNewsAdapter can show it like
 * any article.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

/**
 * 首页要闻：标题、文章地址、图片地址和日期，按 HomeNewsAdapter 所读的文章字段存放
 */
public class HomeNews extends ArticleList.Article {

    public HomeNews(String title, String url, String image, String date) {
        setArticletitle(title);
        setContent_url(url);
        setThumbnail_url(image);
        setUpdatetime(date);
    }
}
