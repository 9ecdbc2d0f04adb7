/*
 * Wraps an inherited content and code pair, plus a type, as a keyed item: content is the key and
 * also the printed text, and code is the value.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.callback.KeyedItem;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

public class CalculateTypeBean extends NationEduBaseBean implements KeyedItem<String> {

    /**
     * The type plays no part in the key, the value or the text; it is only stored and returned.
     */
    private String type;

    public CalculateTypeBean() {
    }

    public CalculateTypeBean(String content, String type, String code) {
        this.content = content;
        this.type = type;
        this.code = code;
    }

    @Override
    public String getKey() {
        return this.content;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getValue() {
        return this.code;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return getKey();
    }
}
