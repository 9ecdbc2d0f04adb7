/*
 * Event holding a scheme URL and a callback method name beside its type. Both fields are private,
 * so after construction only the setters change them. The constructor takes the URL first.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class SchemeModel extends BaseEvent {
  private   String schemeurl;
  private   String CallbackMethod;
    public SchemeModel(@NonNull String type,String schemeurl,String CallbackMethod) {
        super(type);
        this.schemeurl=schemeurl;
        this.CallbackMethod=CallbackMethod;
    }

    public String getCallbackMethod() {
        return CallbackMethod;
    }

    public String getSchemeurl() {
        return schemeurl;
    }

    public void setCallbackMethod(String callbackMethod) {
        CallbackMethod = callbackMethod;
    }

    public void setSchemeurl(String schemeurl) {
        this.schemeurl = schemeurl;
    }
}
