/*
 * Connects SetNewPasswordActivity to the views of its layout and later releases them. The
 * constructor looks up each view by id under source and stores it in the matching activity field,
 * so the activity's code can use those fields once this has run. Lookups use ButterKnife's
 * findRequiredViewAsType, which fails at bind time if an id is absent or the view has another
 * type. unbind undoes the binding and may run only once per instance.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private SetNewPasswordActivity target;

    @UiThread
    public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view's
        // class does not match.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.et_passwd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'et_passwd'", EditText.class);
        target.et_repeat_passwd = Utils.findRequiredViewAsType(source, R.id.et_repeat_passwd, "field 'et_repeat_passwd'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // The six strength icons and labels below are all required, so every one of these ids must
        // exist in the layout.
        target.pwWeakIv = Utils.findRequiredViewAsType(source, R.id.iv_password_weak, "field 'pwWeakIv'", ImageView.class);
        target.pwMidIv = Utils.findRequiredViewAsType(source, R.id.iv_password_mid, "field 'pwMidIv'", ImageView.class);
        target.pwGreatIv = Utils.findRequiredViewAsType(source, R.id.iv_password_great, "field 'pwGreatIv'", ImageView.class);
        target.pwWeakTv = Utils.findRequiredViewAsType(source, R.id.tv_password_weak, "field 'pwWeakTv'", TextView.class);
        target.pwMidTv = Utils.findRequiredViewAsType(source, R.id.tv_password_mid, "field 'pwMidTv'", TextView.class);
        target.pwGreatTv = Utils.findRequiredViewAsType(source, R.id.tv_password_great, "field 'pwGreatTv'", TextView.class);
        target.include_password_progress = Utils.findRequiredViewAsType(source, R.id.include_password_progress, "field 'include_password_progress'", LinearLayout.class);
        // The layout must contain a KeyboardView with this id.
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardview, "field 'keyboardView'", KeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetNewPasswordActivity target = this.target;
        // Reading and clearing the stored target first makes a second call throw rather than
        // silently do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; the fields must not be
        // used after this.
        target.labelToolbarCenter = null;
        target.et_passwd = null;
        target.et_repeat_passwd = null;
        target.btnNext = null;
        target.pwWeakIv = null;
        target.pwMidIv = null;
        target.pwGreatIv = null;
        target.pwWeakTv = null;
        target.pwMidTv = null;
        target.pwGreatTv = null;
        target.include_password_progress = null;
        target.keyboardView = null;
    }
}
