/*
 * Holds the JSON reply of the call that starts a remote-treatment filing. errorcode and errortext
 * carry the server's status, and data must be parsed again before use.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 开启异地就医备案流程的回复：data为流程当前环节(DoProcessDataBean)的JSON文本
 */
public class RemoteMedicalDoProcessBean extends JsonBean {
    private String errorcode;
    private String errortext;
    private String data;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getData() {
        return data;
    }
}
