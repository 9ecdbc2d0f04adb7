/*
 * Holds one search condition bound from JSON by field name: code identifies it and content is its
 * display text.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 职位查询的一个条件：代码和名称
 */
public class ConditionBean extends JsonBean {
    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
