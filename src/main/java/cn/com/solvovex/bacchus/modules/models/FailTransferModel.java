/*
 * Event holding a URL and a failure callback name beside the type passed to BaseEvent; the setters
 * replace either value without checks.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class FailTransferModel extends BaseEvent {
    private String url;
    private String failCallback;

    public FailTransferModel(@NonNull String type,String url,String failCallback) {
        super(type);
        this.url=url;
        this.failCallback=failCallback;

    }
    public String getFailCallback() {
        return failCallback;
    }

    public String getUrl() {
        return url;
    }

    public void setFailCallback(String failCallback) {
        this.failCallback = failCallback;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
