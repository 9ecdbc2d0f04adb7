/*
 * Posts a web-side module request to the app's API root without a progress dialog and relays the
 * outcome to an HttpResultListener.
 */
package cn.com.solvovex.mhsc.bridge;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ActivityHolder;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.pandora.component.HttpCompent;

import java.net.URLEncoder;
import java.util.HashMap;

public class HttpBridge implements HttpCompent {
    @Override
    public void sendRequest(String module, HashMap<String, String> paramter, final HttpResultListener listener) {
        String url = BaseApplication.apiRoot + module;
        HttpRequestManager http = HttpRequestManager.getInstance(ActivityHolder.getInstance().getActivity());
        http.setShowDialog(false);
        http.post(url, paramter, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The body is URL-encoded as UTF-8 before it is handed on, so {"a":1} arrives
                    // as %7B%22a%22%3A1%7D and the receiver must decode it. Any exception here,
                    // including one thrown by the listener, is only printed and onError is not
                    // called.
                    listener.onSuccess(URLEncoder.encode(response, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
                listener.onError(errorMessage);
            }
        });
    }
}
