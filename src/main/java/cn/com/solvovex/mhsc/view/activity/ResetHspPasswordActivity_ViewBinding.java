/*
 * Binds and unbinds the three views that ResetHspPasswordActivity marks with @BindView. The
 * constructor looks each view up in source by id and casts it to the field's type. unbind sets
 * them back to null. ButterKnife.bind(this) in the activity leads to this constructor.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ResetHspPasswordActivity_ViewBinding implements Unbinder {
    private ResetHspPasswordActivity target;

    @UiThread
    public ResetHspPasswordActivity_ViewBinding(ResetHspPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.tv_reset_content = Utils.findRequiredViewAsType(source, R.id.tv_reset_content, "field 'tv_reset_content'", TextView.class);
        target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetHspPasswordActivity target = this.target;
        // A second unbind fails here, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.tv_reset_content = null;
        target.btn_reset = null;
    }
}
