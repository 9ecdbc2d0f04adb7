/*
 * Fills ModifyInfoActivity's four view fields from a root view and clears them on unbind. Each
 * findRequiredViewAsType looks up an id and casts it to the given class; the quoted field name
 * appears in the error raised when the view is missing or has the wrong type. unbind clears target
 * before the fields, so a second call finds null and throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
    private ModifyInfoActivity target;

    @UiThread
    public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target, View source) {
        this.target = target;

        target.btn_modify = Utils.findRequiredViewAsType(source, R.id.btn_address_over, "field 'btn_modify'", Button.class);
        target.et_modify = Utils.findRequiredViewAsType(source, R.id.et_login_IDcard, "field 'et_modify'", EditText.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'txt_title'", TextView.class);
        target.txt_label = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txt_label'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_modify = null;
        target.et_modify = null;
        target.txt_title = null;
        target.txt_label = null;
    }
}
