/*
 * Connects the fragment's four layout fields to views found in the inflated root, and wires the
 * login button to the fragment's onLoginClick. The fragment receives this object from
 * ButterKnife.bind and calls unbind when its view is destroyed, which nulls those fields again.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebView;

public class BacchusMedFragment_ViewBinding implements Unbinder {
    private BacchusMedFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View loginButton;

    @UiThread
    public BacchusMedFragment_ViewBinding(final BacchusMedFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or has a different view
        // type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BacchusWebView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorLayout'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingLayout'", LinearLayout.class);
        target.notLoginLayout = Utils.findRequiredViewAsType(source, R.id.layout_not_login, "field 'notLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
        loginButton = view;
        // The debouncing listener ignores taps that arrive in quick succession, so one burst of
        // taps opens a single login screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BacchusMedFragment target = this.target;
        // A second unbind fails here; the fragment nulls its Unbinder after the first call to
        // avoid this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.errorLayout = null;
        target.loadingLayout = null;
        target.notLoginLayout = null;

        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
