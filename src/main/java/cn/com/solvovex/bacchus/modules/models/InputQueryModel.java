/*
 * Carries the event type and the focused input box's left, top and width as doubles, passed
 * straight through from the constructor.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

/**
 * 输入框获得焦点事件：输入框在页面中的位置与宽度
 */
public class InputQueryModel extends BaseEvent {
    private double left;
    private double top;
    private double width;

    public InputQueryModel(@NonNull String type, double left, double top, double width) {
        super(type);
        this.left = left;
        this.top = top;
        this.width = width;
    }
}
