/*
 * Connects the view fields of JnNewsActivity (toolbar title, article title, time, source and
 * WebView) to views found by id under a given source view, checking each one's class. unbind sets
 * those fields back to null. unbind can succeed once only; after it the stored target is null, so
 * a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JnNewsActivity_ViewBinding implements Unbinder {
    private JnNewsActivity target;

    @UiThread
    public JnNewsActivity_ViewBinding(JnNewsActivity target, View source) {
        this.target = target;

        // Any id missing from the layout, or any view of the wrong class, makes construction
        // throw.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JnNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.labelToolbarCenter = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvSource = null;
        target.webview = null;
    }
}
