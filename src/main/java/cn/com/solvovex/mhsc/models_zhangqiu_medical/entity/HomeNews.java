package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 首页要闻：标题、文章地址、图片地址和日期
 */
public class HomeNews extends JsonBean {
    private String title;
    private String url;
    private String image;
    private String date;

    public HomeNews(String title, String url, String image, String date) {
        this.title = title;
        this.url = url;
        this.image = image;
        this.date = date;
    }
}
