/*
 * Holds one code-table entry as a code plus its display text, with plain getters and setters; the
 * fields are protected so subclasses can reach them directly.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean;

/**
 * 字典项：代码和名称（民族、户口性质、文化程度、婚姻状况、银行等下拉选项共用）
 */
public class NationEduBaseBean {
    protected String code;
    protected String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
