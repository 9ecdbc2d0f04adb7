/*
 * Holds one relationship entry bound from JSON by field name: code identifies the relationship and
 * content is its display text.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一种与持卡人的关系：代码和名称
 */
public class RelationshipDetailsBean extends JsonBean {
    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
