/*
 * Holds one query option with a code, a separate value and a display name. All three can be set,
 * and toString returns the name so pickers show it.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 查询条件的一项（区域、机构类别等）：代码或取值，和显示的名称
 */
public class TypeInfo extends JsonBean {
    private String code;
    private String content;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return content;
    }
}
