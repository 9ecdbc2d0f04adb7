/*
 * Holds one entry of six string fields plus a select flag, each with a getter and setter;
 * InjuryListBean keeps a list of these under ds.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InjuryListItemBean extends JsonBean {

    /**
     * bmiid also appears in DataIdBean, where it is that class's only field.
     */
    private String bmiid;
    private String bmimc;
    private String bsbz;
    private String code;
    private String content;
    private String xh;
    /**
     * select starts false and changes only through setSelect; it is the one field here that is not
     * a String.
     */
    private boolean select;

    public String getBmiid() {
        return bmiid;
    }

    public String getBmimc() {
        return bmimc;
    }

    public String getBsbz() {
        return bsbz;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getXh() {
        return xh;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBmiid(String bmiid) {
        this.bmiid = bmiid;
    }

    public void setBmimc(String bmimc) {
        this.bmimc = bmimc;
    }

    public void setBsbz(String bsbz) {
        this.bsbz = bsbz;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
