/*
 * Gives JavaScript three UI-thread methods that pass token and login events to static handlers on
 * WeexSupport. Two of them hand the handler's result back through the JSCallback.
 * handleLongTokenInvalid only starts the login flow and returns nothing to JavaScript.
 */
package cn.com.solvovex.weex_support.module;

import cn.com.solvovex.weex_support.WeexSupport;
import cn.com.solvovex.weex_support.interfaces.IShortTokenCallBack;
import cn.com.solvovex.weex_support.interfaces.ITokenCallback;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class WXTokenModule extends WXModule {

    private static final String TAG = "TokenModule";


    @JSMethod(uiThread = true)
    public void getShortToken(final JSCallback callback) {
        // Only the success method is overridden here, so the callback is invoked only when the
        // handler reports a token map.
        WeexSupport.iTokenHandler.onTokenExpired(new ITokenCallback() {
            @Override
            public void onGetTokenSuccess(Map<String, Object> shortToken) {
                callback.invoke(shortToken);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void handleLongTokenInvalid() {
        WeexSupport.iLoginHandler.loginActivity();
    }

    @JSMethod(uiThread = true)
    public void handleShortTokenInvalid(final JSCallback callback) {
        // The refreshed short token reaches JavaScript as a plain string, unlike the map that
        // getShortToken returns.
        WeexSupport.iRequestTokenHandler.requestToken(new IShortTokenCallBack() {
            @Override
            public void requestShortTokenSuccess(String token) {
                callback.invoke(token);
            }
        });
    }

}
