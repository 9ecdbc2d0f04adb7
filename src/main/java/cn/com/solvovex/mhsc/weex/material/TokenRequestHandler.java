/*
 * Fetches a new short token for Weex through CommonApi.requestShortToken. On success it reads the
 * token from UserLoginStore, not from the response body, and passes it to the callback.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.weex_support.interfaces.IRequestTokenHandler;
import cn.com.solvovex.weex_support.interfaces.IShortTokenCallBack;

public class TokenRequestHandler implements IRequestTokenHandler {
    private Context context;
    public TokenRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public void requestToken(final IShortTokenCallBack callback) {
        CommonApi.requestShortToken(context, false, new SimpleDealListener(){
            @Override
            public void onError(String msg) {
                // Errors only show a toast; the callback is never called, so the waiting page gets
                // no reply.
                ToastUtils2.showShortToastInContext(context, msg);
            }

            @Override
            public void onSuccess(String body) {
                callback.requestShortTokenSuccess(new UserLoginStore(context).getShortToken());
            }
        });
    }
}
