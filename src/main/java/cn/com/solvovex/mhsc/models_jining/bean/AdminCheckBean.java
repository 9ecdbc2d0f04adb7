/*
 * Holds the same sqid, errorcode and errortext strings as AdminBean plus a flag string, all
 * package-private and null until set. The getters and setters read and write the fields directly,
 * with no checks or conversion.
 */
package cn.com.solvovex.mhsc.models_jining.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AdminCheckBean extends JsonBean {
    
    String sqid;
    String errortext;
    String flag;
    String errorcode;
    
    public String getErrorcode() {
        return this.errorcode;
    }
    
    public String getErrortext() {
        return this.errortext;
    }
    
    public String getFlag() {
        return this.flag;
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
    
    public void setFlag(String flag) {
        this.flag=flag;
    }
    
    public void setSqid(String sqid) {
        this.sqid=sqid;
    }
}
