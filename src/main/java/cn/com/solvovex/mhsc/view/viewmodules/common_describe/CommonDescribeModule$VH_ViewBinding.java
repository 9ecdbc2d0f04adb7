/*
 * Binds the describe holder's tvTitle to the R.id.tv_title view inside the inflated source, and
 * clears that reference again on unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.common_describe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CommonDescribeModule$VH_ViewBinding implements Unbinder {
    private CommonDescribeModule.VH target;

    @UiThread
    public CommonDescribeModule$VH_ViewBinding(CommonDescribeModule.VH target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonDescribeModule.VH target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
