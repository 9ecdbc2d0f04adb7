/*
 * Shows a job portal page in a WebView and reloads it with the user's id when an event asks for
 * it. initViews registers with the default EventBus, picks the URL by login state, configures the
 * WebView and loads the page. refresh handles UjobEvent on the main thread, and onDestroyView
 * unregisters. Links followed inside the page open in WebViewActivity rather than in this view.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.view.bean.UjobEvent;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UjobFragment extends AbstractFragment {

    @BindView(R.id.web_view)
    WebView webview;

    private void configureWebView() {
        WebSettings webSettings = webview.getSettings();
        // Mixed-content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置可以支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDisplayZoomControls(false);
        //自适应屏幕
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link navigation starts WebViewActivity with the URL and needTitle set.
                // Returning true keeps this WebView on the portal page.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("needTitle", true);
                context.startActivity(intent);

                return true;
            }
        });
    }

    @Override
    protected void initViews(View root) {
        // The isRegistered guard avoids a second register call, which EventBus rejects, if views
        // are set up again before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String ujobUrl;
        UserLoginStore userLoginStore = UserLoginStore.getInstance();
        // Logged-in users get their id as the customerid query parameter; guests load the bare
        // page.
        if(userLoginStore.isLogin()){
            ujobUrl = "https://portal.example/page/467/1.0.1/templates/7005/index/index.html?" +
                    "customerid=" + userLoginStore.getUserId();
        }else {
            ujobUrl = "https://portal.example/page/467/1.0.1/templates/7005/index/index.html";
        }
        configureWebView();
        webview.loadUrl(ujobUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UjobEvent ujobEvent) {
        // Always appends customerid, reading the user id at the moment the event arrives.
        String ujobUrl = "https://portal.example/page/467/1.0.1/templates/7005/index/index.html?" +
                "customerid=" + UserLoginStore.getInstance().getUserId();
        webview.loadUrl(ujobUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ujob;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initViews, so no events reach the fragment after its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
