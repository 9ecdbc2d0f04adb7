/*
 * Holds a response as two plain string properties, a data payload and a message, on a JsonBean
 * subclass with simple getters and setters.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BaseInfoOriginBean extends JsonBean {
    private String data;// 数据
    private String tsxx;// 提示信息

    public String getData() {
        return data;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
