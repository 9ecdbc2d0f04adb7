/*
 * Shows a web page inside a BacchusWebView, but only when a user is logged in. On each resume the
 * fragment checks login state, then either loads the URL that PayUrlHelper has stored or asks
 * PayUrlHelper for one asynchronously and shows a loading layout until the answer arrives.
 * currentUrl records the last URL given to the web view, so coming back to the fragment does not
 * reload an unchanged page. The host can push action results into the page's JavaScript through
 * runCallback, and can stash a scroll position and the page's content height here.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebView;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.payment.PayUrlHelper;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

/**
 * Views are bound in createView and set to null again in onDestroyView, so any code that runs
 * later must handle null views.
 */
public class BacchusMedFragment extends BaseFragment {

    private String logTag = "Debug_" + BacchusMedFragment.class.getSimpleName();
    private String currentUrl;
    @BindView(R.id.web_view)
    BacchusWebView webView;
    @BindView(R.id.layout_error)
    LinearLayout errorLayout;
    @BindView(R.id.layout_loading)
    LinearLayout loadingLayout;
    @BindView(R.id.layout_not_login)
    LinearLayout notLoginLayout;

    /**
     * Set and read only through the public accessors below.
     */
    private int savedScrollPosition;
    private int contentHeight;
    private Unbinder unbinder;

    public static BacchusMedFragment newInstance() {
        BacchusMedFragment fragment = new BacchusMedFragment();
        return fragment;
    }

    @Override
    protected void initData() {
    }

    private void loadBacchusPage() {
        PayUrlHelper.requestPayUrl(attachedActivity, new PayUrlHelper.PayUrlCallback() {
            @Override
            public void onSuccess3(String url, String data) {
                // The request finishes asynchronously, so it may land after onDestroyView has
                // nulled the bound views; returning here avoids touching a destroyed view tree.
                if (loadingLayout == null) {
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                // Remembered so that onResume skips a reload when the stored URL matches this one.
                currentUrl = url;
                webView.loadUrl(url);
            }

            @Override
            public void onError2(String msg) {
                // Same guard as onSuccess3, for a failure that arrives after the views were
                // unbound.
                if (errorLayout == null) {
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }


    @SuppressLint("InflateParams")
    @Override
    protected View createView() {
        LayoutInflater inflater = attachedActivity.getLayoutInflater();
        // The parent is null because the BaseFragment machinery attaches the returned view, hence
        // the lint suppression.
        View rootView = inflater.inflate(R.layout.fragment_bacchus_med, null, false);
        // Keeps the Unbinder so that onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // The caller wraps the result in quotes, so a null value reaches the page as the string
        // 'null' rather than a JavaScript null.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again; for example a'b becomes a\'b and a\b becomes a\\b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public void runCallback(String action, String code, String msg) {
        // A null or empty action does nothing; any other action, including an unlisted one, runs
        // AppUtil.doCallbackAction in the page with the escaped code and message as two quoted
        // string arguments.
        if (action != null && !action.isEmpty()) {
            switch (action) {
                case "webCancel":
                    webView.getWebViewConfigUtils().runJavascript("AppUtil.doCallbackAction('"
                            + escapeJs(code) + "','" + escapeJs(msg) + "')");
                    break;
                case "webFail":
                    webView.getWebViewConfigUtils().runJavascript("AppUtil.doCallbackAction('"
                            + escapeJs(code) + "','" + escapeJs(msg) + "')");
                    break;
                default:
                    webView.getWebViewConfigUtils().runJavascript("AppUtil.doCallbackAction('"
                            + escapeJs(code) + "','" + escapeJs(msg) + "')");
            }
        }
    }

    public int getSavedScrollPosition() {
        return savedScrollPosition;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void cacheContentHeight() {
        // Zero means nothing has been captured yet, so the first nonzero height reported by the
        // web view is kept. If the page has not laid out and reports 0, a later call tries again.
        if (contentHeight == 0) {
            this.contentHeight = this.webView.getContentHeight();
        }
    }

    public void reload() {
        // Asks PayUrlHelper for a new URL; the callbacks then load it and update currentUrl.
        loadBacchusPage();
    }

    public void resetWebView() {
        webView.notifyBackPressed();
    }

    public void setSavedScrollPosition(int savedScrollPosition) {
        this.savedScrollPosition = savedScrollPosition;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field matters because a binding that is unbound a second time throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        String url = PayUrlHelper.getStoredUrl();
        // Logged-out users see only the login prompt, and the web view is left as it was.
        if (!UserLoginStore.getInstance().isLogin()) {
            notLoginLayout.setVisibility(View.VISIBLE);
        } else {
            notLoginLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            // With no stored URL, the loading layout stays visible until one of loadBacchusPage's
            // callbacks hides it.
            if (TextUtils.isEmpty(url)) {
                loadingLayout.setVisibility(View.VISIBLE);
                loadBacchusPage();
            } else {
                // Loads only when the stored URL differs from the last one loaded, so returning to
                // the fragment keeps the current page state.
                if (!url.equals(currentUrl)) {
                    errorLayout.setVisibility(View.GONE);
                    currentUrl = url;
                    webView.loadUrl(url);
                } else {
                    errorLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        startActivity(new Intent(attachedActivity, LoginActivity.class));
    }
}
