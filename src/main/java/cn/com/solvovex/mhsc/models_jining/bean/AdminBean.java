/*
 * Carries three strings, sqid, errorcode and errortext, as a JsonBean subclass with plain getters
 * and setters; each field is package-private and stays null until it is set.
 */
package cn.com.solvovex.mhsc.models_jining.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AdminBean extends JsonBean {
    String sqid;
    String errortext;
    String errorcode;
    
    public String getErrorcode() {
        return this.errorcode;
    }
    
    public String getErrortext() {
        return this.errortext;
    }
    
    public String getSqid() {
        return this.sqid;
    }
    
    public void setErrorcode(String errorcode) {
        this.errorcode=errorcode;
    }
    
    public void setErrortext(String errortext) {
        this.errortext=errortext;
    }
    
    public void setSqid(String sqid) {
        this.sqid=sqid;
    }
}
