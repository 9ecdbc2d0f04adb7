/*
 * Event holding a target URL with success and failure callback names, beside the type passed to
 * BaseEvent. The constructor takes both callbacks first and the URL last.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class RedirectModel extends BaseEvent {

    String callbacksuccess;//跳转成功回调
    String callbackfailed; //跳转失败回调
    String url;   //跳转url地址

    public RedirectModel(@NonNull String type,String callbacksuccess, String callbackfailed, String url) {
        super(type);
        this.callbacksuccess=callbacksuccess;
        this.callbackfailed=callbackfailed;
        this.url=url;
    }

    public String getCallbackfailed() {
        return callbackfailed;
    }

    public String getCallbacksuccess() {
        return callbacksuccess;
    }

    public String getUrl() {
        return url;
    }

    public void setCallbackfailed(String callbackfailed) {
        this.callbackfailed = callbackfailed;
    }

    public void setCallbacksuccess(String callbacksuccess) {
        this.callbacksuccess = callbacksuccess;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
