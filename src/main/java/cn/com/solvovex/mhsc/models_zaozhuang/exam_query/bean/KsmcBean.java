/*
 * Wraps a single content string that getContent, getKey, getValue and toString all return, so
 * wherever a KeyedItem or its toString is used, this one text stands for the item.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean;

import cn.com.solvovex.mhsc.callback.KeyedItem;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

public class KsmcBean extends NationEduBaseBean implements KeyedItem<String> {

    private String content;

    public KsmcBean() {}

    public KsmcBean(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Returns null when the no-arg constructor was used and setContent was never called.
        return getKey();
    }

    @Override
    public String getKey() {
        return content;
    }

    @Override
    public String getValue() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}
