/*
 * Holds one reply to a feedback record as its time and content strings, exposed through getters
 * only.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 反馈记录的一条回复：回复时间和内容
 */
public class Reply extends JsonBean {
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
