/*
 * Carries one news summary: title, abstract, date text, page address, an optional tag and picture
 * addresses. The constructor leaves the tag null until setTag is called; ThematicActiveActivity
 * builds these with a null abstract and a null picture list.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class NewsAbstract extends JsonBean {

    private String title;
    private String abs;//摘要

    private String date;
    private String url;
    private String tag;
    private List<String> picUrls;

    public NewsAbstract(String title, String abs, String date, String url, List<String> picUrls) {
        this.title = title;
        this.abs = abs;
        this.date = date;
        this.url = url;
        this.picUrls = picUrls;
    }


    public String getNewsAbstract() {
        return abs;
    }

    public String getNewsDate() {
        return date;
    }

    public String getNewsTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this summary.
     */
    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }
}
