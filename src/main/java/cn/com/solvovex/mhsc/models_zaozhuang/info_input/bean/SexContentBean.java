/*
 * Element type of InfoSexBean's ds list: NationEduBaseBean's properties plus value and xssx
 * strings, with the content accessors overridden.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean;

import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

public class SexContentBean extends NationEduBaseBean {
    private String value;
    private String xssx;

    /**
     * Reads the inherited content field directly, so whatever the superclass getter does is
     * skipped here.
     */
    @Override
    public String getContent() {
        return content;
    }

    public String getValue() {
        return value;
    }

    public String getXssx() {
        return xssx;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setXssx(String xssx) {
        this.xssx = xssx;
    }

}
