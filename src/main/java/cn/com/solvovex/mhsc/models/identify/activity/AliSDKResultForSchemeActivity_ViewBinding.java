/*
 * Binds the activity's two TextView fields to views found by id in the given root, and unbind()
 * clears them again. The constructor must run before the fields are used, and unbind may run only
 * once.
 */
package cn.com.solvovex.mhsc.models.identify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AliSDKResultForSchemeActivity_ViewBinding implements Unbinder {
    private AliSDKResultForSchemeActivity target;

    @UiThread
    public AliSDKResultForSchemeActivity_ViewBinding(AliSDKResultForSchemeActivity target, View source) {
        this.target = target;

        // The field name in the message shows which binding failed if the id is missing or has
        // another view type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.tv_tsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tv_tsxx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AliSDKResultForSchemeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_tsxx = null;
    }
}
