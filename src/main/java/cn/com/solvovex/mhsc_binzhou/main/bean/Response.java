/*
 * Maps the whole server reply. The fragment treats an errorcode of "0" as success and appends the
 * ds entries to its list, and it shows errortext as a toast for any other non-empty code. If the
 * JSON has no ds key, getDs returns null.
 */
package cn.com.solvovex.mhsc_binzhou.main.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class Response extends JsonBean {
    String errorcode;
    String errortext;
    ArrayList<Ds> ds;

    public ArrayList<Ds> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(ArrayList<Ds> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    @Override
    public String toString() {
        return "Response{" +
                "errorcode='" + errorcode + '\'' +
                ", errortext='" + errortext + '\'' +
                ", ds=" + ds +
                '}';
    }
}
