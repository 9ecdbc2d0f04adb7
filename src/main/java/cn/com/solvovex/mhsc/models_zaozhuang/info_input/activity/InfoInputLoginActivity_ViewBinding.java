/*
 * Binds and releases the five view fields of InfoInputLoginActivity for ButterKnife. The
 * constructor resolves each id from the source view with the widget type its field declares.
 * unbind clears target and then nulls the fields, and a second call throws because target is
 * already null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InfoInputLoginActivity_ViewBinding implements Unbinder {
    private InfoInputLoginActivity target;

    @UiThread
    public InfoInputLoginActivity_ViewBinding(InfoInputLoginActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // The requested class must match the field's declared type: btn_login is a Button and the
        // two inputs are EditText.
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoInputLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.et_account = null;
        target.et_password = null;
        target.btn_login = null;
        target.tv_register = null;
    }
}
