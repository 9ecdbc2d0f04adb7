/*
 * Connects WebFunctionActivity's two view fields to views found under the given root view, and
 * clears them again on unbind; ButterKnife.bind locates and builds this class for the activity.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.webfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WebFunctionActivity_ViewBinding implements Unbinder {
    private WebFunctionActivity target;

    @UiThread
    public WebFunctionActivity_ViewBinding(WebFunctionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.wvBankDot = Utils.findRequiredViewAsType(source, R.id.wv_bank_dot, "field 'wvBankDot'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebFunctionActivity target = this.target;
        // A second unbind call fails here, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.wvBankDot = null;
    }
}
