// Stand-in for the Hanweb Weex library's login module (com.hanweb.android.weexlib), which no
// registry serves: the Weex module through which a page reports the user's login.
package com.hanweb.android.weexlib.jislogin;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public abstract class JisLoginModule extends WXModule {
    @JSMethod(uiThread = true)
    public abstract void loginWithInfo(String info);

    @JSMethod(uiThread = true)
    public abstract void updateWithInfo(String info);

    @JSMethod(uiThread = true)
    public abstract void logout();
}
