/*
 * Assigns the four views of ReadConsentFragment from the source view and nulls them again in
 * unbind. No click listeners are set here; the fragment registers itself as the listener in
 * loadContent. A second unbind throws because target is already null.
 */
package cn.com.solvovex.mhsc.models_zibo.prepayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ReadConsentFragment_ViewBinding implements Unbinder {
    private ReadConsentFragment target;

    @UiThread
    public ReadConsentFragment_ViewBinding(ReadConsentFragment target, View source) {
        this.target = target;

        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
        target.nextBt = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'nextBt'", Button.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadConsentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        target.cancelTv = null;
        target.contentTv = null;
        target.nextBt = null;
        target.titleTv = null;
    }
}
