/*
 * Binds UjobFragment's WebView field from its layout by id and type, throwing an exception if the
 * view is missing. unbind nulls the field, and calling unbind twice throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UjobFragment_ViewBinding implements Unbinder {
    private UjobFragment target;

    @UiThread
    public UjobFragment_ViewBinding(UjobFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UjobFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
