/*
 * Holds a district's code and name. As a keyed item, the name is the key and the code is the
 * value, and toString returns the name for list display.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

/**
 * 投诉的所属区县：代码和名称，选择框显示名称
 */
public class Area extends JsonBean implements KeyedItem<String> {
    private String code;
    private String content;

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

    @Override
    public String toString() {
        return content;
    }
}
