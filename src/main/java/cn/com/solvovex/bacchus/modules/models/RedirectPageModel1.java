/*
 * Event holding a callback name and a para string. SetUrlController uses it for cache-clearing
 * requests, passing the success callback as callback and an empty string as para.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class RedirectPageModel1 extends BaseEvent {

    private String callback;

    private String para;

    public RedirectPageModel1(@NonNull String type, String callback ,String para) {
        super(type);
        this.callback=callback;
        this.para=para;

    }

    public String getCallback() {
        return callback;
    }

    public String getPara() {
        return para;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setPara(String para) {
        this.para = para;
    }
}
