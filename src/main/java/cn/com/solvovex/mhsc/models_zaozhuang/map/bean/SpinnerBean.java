/*
 * Holds a code and label pair for a spinner and exposes it through KeyedItem with the label as key
 * and the code as value, so a lookup by visible text yields the code.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

/**
 * Spinner显示的内容
 */
public class SpinnerBean extends JsonBean implements KeyedItem<String> {
    /**
     * 值
     */
    private String code;
    /**
     * 名称
     */
    private String content;

    public SpinnerBean() {

    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getKey() {
        return content;
    }

    @Override
    public String getValue() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the label, so an adapter that renders items with toString shows content; a null
     * content yields null here.
     */
    @Override
    public String toString() {
        return content;
    }

    public SpinnerBean(String code, String content) {
        this.code = code;
        this.content = content;
    }
}
