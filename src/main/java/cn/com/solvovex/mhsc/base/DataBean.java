/*
 * Server reply that Gson maps by field name: an error code and text, an rztsxx prompt, and a data
 * payload, all kept as strings.
 */
package cn.com.solvovex.mhsc.base;

public class DataBean extends JsonBean {

    private String errorcode;
    private String errortext; //错误文字提示信息
    private String rztsxx; //认证提示信息
    /**
     * The payload stays a String here, so structured content in it needs its own parse.
     */
    private String data;

    public String getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getRztsxx() {
        return rztsxx;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setRztsxx(String rztsxx) {
        this.rztsxx = rztsxx;
    }
}
