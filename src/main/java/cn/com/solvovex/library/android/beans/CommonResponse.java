/*
 * Holds a Gson-parsed JSON reply; each error getter accepts either key spelling and prefers the
 * camel-case one.
 */
package cn.com.solvovex.library.android.beans;

public class CommonResponse extends JavaBean {
    private String errorcode;
    private String errorText;
    private String errorCode;
    private String errortext;
    private String data;

    public static CommonResponse fromJson(String json) {
        return JavaBean.fromJson(json, CommonResponse.class);
    }

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        // Example: {"errorcode":"7"} leaves errorCode null, so "7" is returned.
        return errorCode == null ? errorcode : errorCode;
    }

    public String getErrorText() {
        return errorText == null ? errortext : errorText;
    }
}
