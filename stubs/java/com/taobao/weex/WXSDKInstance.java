// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. No page script runs: rendering a page fetches its bundle through the
// engine's network adapter (an http(s) URL) and then shows a view that names the page and its
// URL; the render listener hears onViewCreated and onRenderSuccess, or onException when the
// bundle cannot be fetched. The rendered root keeps its instance (as its tag); the script's module
// calls go through WXModuleManager with the instance's id.
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.bridge.WXModuleManager;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger ids = new AtomicInteger();
    private final Context context;
    private final String instanceId = String.valueOf(ids.incrementAndGet());
    private final Handler main = new Handler(Looper.getMainLooper());
    private IWXRenderListener renderListener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
        WXModuleManager.createInstance(this);
    }

    public Context getContext() {
        return context;
    }

    public Context getUIContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void renderByUrl(final String pageName, final String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        IWXHttpAdapter http = WXSDKEngine.config == null ? null : WXSDKEngine.config.getHttpAdapter();
        if (http == null || url == null || !url.startsWith("http")) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    render(pageName, url);
                }
            });
            return;
        }
        WXRequest request = new WXRequest();
        request.url = url;
        request.method = "GET";
        http.sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpStart() {
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            @Override
            public void onHttpFinish(final WXResponse response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("200".equals(response.statusCode)) {
                            render(pageName, url);
                        } else if (!destroyed && renderListener != null) {
                            renderListener.onException(WXSDKInstance.this, "wx_network_error", response.errorMsg);
                        }
                    }
                });
            }
        });
    }

    private void render(String pageName, String url) {
        if (destroyed || renderListener == null) return;
        FrameLayout root = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(pageName + "\n" + url);
        root.addView(text);
        root.setTag(this);
        renderListener.onViewCreated(this, root);
        renderListener.onRenderSuccess(this, 0, 0);
    }

    /** No page script runs here, so there is no listener for the event. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroyed = true;
        WXModuleManager.destroyInstance(instanceId);
    }
}
