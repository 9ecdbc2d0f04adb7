/*
 * Event holding a URL and three callback names, for success, failure and cancel, beside the type
 * passed to BaseEvent. Every setter replaces its value without checks.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class AlipayModel extends BaseEvent {

    private String url;
    private String callback;
    private String callbackfailed;
    private String callbackcancel;

    /**
     * The constructor takes the failure callback before the cancel callback; callers that swap
     * them would route each outcome to the other's callback.
     */
    public AlipayModel(@NonNull String type, String url, String callback , String callbackfailed, String callbackcancel) {
        super(type);
        this.url=url;
        this.callback=callback;
        this.callbackcancel=callbackcancel;
        this.callbackfailed=callbackfailed;

    }

    public String getCallback() {
        return callback;
    }

    public String getCallbackcancel() {
        return callbackcancel;
    }

    public String getCallbackfailed() {
        return callbackfailed;
    }

    public String getUrl() {
        return url;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCallbackcancel(String callbackcancel) {
        this.callbackcancel = callbackcancel;
    }

    public void setCallbackfailed(String callbackfailed) {
        this.callbackfailed = callbackfailed;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
