/*
 * Event holding a callback method name and a URL beside its type. The constructor takes the
 * callback name first and then the URL, and the setters change either without checks.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class ScanModel extends BaseEvent {
    String CallbackMethod;
    String url;
    public ScanModel(@NonNull String type, String CallbackMethod,String url) {
        super(type);
        this.CallbackMethod=CallbackMethod;
        this.url=url;
    }

    public String getCallbackMethod() {
        return CallbackMethod;
    }

    public String getUrl() {
        return url;
    }

    public void setCallbackMethod(String callbackMethod) {
        CallbackMethod = callbackMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
