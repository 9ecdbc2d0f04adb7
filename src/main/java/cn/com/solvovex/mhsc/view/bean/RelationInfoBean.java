/*
 * One relationship code item: a code with its display content, read through getters only.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 与联系人关系的代码项：代码和名称
 */
public class RelationInfoBean extends JsonBean {
    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
