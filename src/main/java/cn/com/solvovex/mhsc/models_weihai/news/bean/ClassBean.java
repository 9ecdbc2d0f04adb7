/*
 * Holds a news column's id and display name, both read back unchanged as strings.
 */
package cn.com.solvovex.mhsc.models_weihai.news.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 资讯栏目
 */
public class ClassBean extends JsonBean {
    private String classid;
    private String classname;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }
}
