/*
 * Holds one pending item as its display text and a business type code, both plain strings with
 * getters and setters.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 最新待办的一项：提示内容和业务类型（5 局长信箱，6 投诉建议，7 在线交流）
 */
public class Todo extends JsonBean {
    private String content;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
