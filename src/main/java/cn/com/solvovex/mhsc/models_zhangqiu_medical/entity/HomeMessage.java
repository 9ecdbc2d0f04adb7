/*
 * Message item with title, time, tsxx and state. The constructor sets all four once, and they are
 * read only through getters because the class has no setters.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 首页消息：标题、时间、提示信息和审核状态（unaudited 为未审核）
 */
public class HomeMessage extends JsonBean {
    private String title;
    private String time;
    private String tsxx;
    private String state;

    /**
     * Arguments are stored exactly as given, so a null stays null.
     */
    public HomeMessage(String title, String time, String tsxx, String state) {
        this.title = title;
        this.time = time;
        this.tsxx = tsxx;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getState() {
        return state;
    }
}
