// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. A page "renders" as a view that names the page and its bundle URL; the
// render listener hears onViewCreated and onRenderSuccess as from the real engine.
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger ids = new AtomicInteger();
    private final Context context;
    private final String instanceId = String.valueOf(ids.incrementAndGet());
    private IWXRenderListener renderListener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || renderListener == null) return;
                FrameLayout root = new FrameLayout(context);
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setText(pageName + "\n" + url);
                root.addView(text);
                renderListener.onViewCreated(WXSDKInstance.this, root);
                renderListener.onRenderSuccess(WXSDKInstance.this, 0, 0);
            }
        });
    }

    /** No page script runs here, so there is no listener for the event. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroyed = true;
    }
}
