/*
 * Carries a page-redirect event: the event type plus the url to load.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

/**
 * 页面跳转事件：要加载的url
 */
public class RedirectPageModel extends BaseEvent {
    private String url;

    public RedirectPageModel(@NonNull String type, String url) {
        super(type);
        this.url = url;
    }
}
