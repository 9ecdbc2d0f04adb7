/*
 * Event holding a callback name and one extra parameter string, beside the type passed to
 * BaseEvent; neither string is checked, so either may be null.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class AlibackModel extends BaseEvent {

    private String callback;

    private String para;

    public AlibackModel(@NonNull String type, String callback ,String para) {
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
