/*
 * Holds one archive-query record as plain string fields: the archive code, the person's name and
 * type text, and the org name, plus an error code, error text and message. It extends JsonBean and
 * is Serializable, and has no logic beyond pass-through accessors.
 */
package cn.com.solvovex.mhsc.model_jinan.archiversquery.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;

public class ArchiverData extends JsonBean implements Serializable{

    /**
     * Every getter returns the stored value unchanged and every setter stores without checks, so
     * null or empty values pass straight through to callers.
     */
    private String archivecode;
    /**
     * The error fields share the object with the record fields, so one instance may carry a
     * result, an error report, or both; nothing here decides which is valid.
     */
    private String errorcode;
    private String errortext;
    private String msg;
    private String personname;
    private String persontypetext;
    private String saveorgname;

    public String getArchivecode() {
        return archivecode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getMsg() {
        return msg;
    }

    public String getPersonname() {
        return personname;
    }

    public String getPersontypetext() {
        return persontypetext;
    }

    public String getSaveorgname() {
        return saveorgname;
    }

    public void setArchivecode(String archivecode) {
        this.archivecode = archivecode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public void setPersontypetext(String persontypetext) {
        this.persontypetext = persontypetext;
    }

    public void setSaveorgname(String saveorgname) {
        this.saveorgname = saveorgname;
    }
}
