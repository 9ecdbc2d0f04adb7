/*
 * Holds data, errorcode, errormag and success as strings, and declares signData, a JsonBean
 * holding a single sign string.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 获取到的签名信息
 */
public class SignBean extends JsonBean {
    String data;
    String errorcode;
    String errormag;
    /**
     * success is kept as a String rather than a boolean.
     */
    String success;

    public String getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrormag() {
        return errormag;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormag(String errormag) {
        this.errormag = errormag;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * As a non-static inner class, each signData instance needs an enclosing SignBean, for example
     * created as bean.new signData().
     */
    public class signData extends JsonBean {
        String sign;

        public signData() {
        }

        public String getSign() {

            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
