/*
 * Adds value and xssx strings to the properties inherited from NationEduBaseBean, forming the
 * element type of InfoNationBean's ds list; accessors store and return the strings as given.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean;

import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

public class NationItemBean extends NationEduBaseBean {
    private String value;
    private String xssx;

    public String getValue() {
        return value;
    }

    public String getXssx() {
        return xssx;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setXssx(String xssx) {
        this.xssx = xssx;
    }

}
