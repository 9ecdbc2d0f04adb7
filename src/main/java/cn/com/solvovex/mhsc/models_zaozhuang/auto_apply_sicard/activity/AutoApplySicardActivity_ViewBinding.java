/*
 * Binds the five view fields of AutoApplySicardActivity from a source view by id and type, and
 * clears them again in unbind. The constructor must run before unbind. unbind may run only once,
 * because a second call finds target null and throws.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.auto_apply_sicard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AutoApplySicardActivity_ViewBinding implements Unbinder {
    private AutoApplySicardActivity target;

    @UiThread
    public AutoApplySicardActivity_ViewBinding(AutoApplySicardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type, so a layout change breaks here at bind time.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.btn_ljjf = Utils.findRequiredViewAsType(source, R.id.btn_ljjf, "field 'btn_ljjf'", Button.class);
        target.cb_register_agreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cb_register_agreement'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoApplySicardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call is rejected.
        this.target = null;

        target.labelToolbarCenter = null;
        target.ivBack = null;
        target.pic = null;
        target.btn_ljjf = null;
        target.cb_register_agreement = null;
    }
}
