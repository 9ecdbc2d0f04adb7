/*
 * Binds the twelve view fields of LoginFragment to views found by id under a root view, and clears
 * them again on unbind.
 */
package cn.com.solvovex.mhsc_binzhou.login_reg.login.fragment.thrid_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc_binzhou.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private LoginFragment target;

    @UiThread
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name goes into that error message.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home,
                "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center,
                "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle,
                "field 'ivCancle'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login,
                "field 'btnLogin'", Button.class);
        target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register,
                "field 'txtRegister'", TextView.class);
        target.txtFindbackpassword = Utils.findRequiredViewAsType(source, R.id.txt_findbackpassword,
                "field 'txtFindbackpassword'", TextView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat,
                "field 'ivWechat'", ImageView.class);
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq,
                "field 'ivQq'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back,
                "field 'ivBack'", ImageView.class);
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.et_account,
                "field 'accountEt'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.hint_login_password,
                "field 'passwordEt'", EditText.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc,
                "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding keeps no reference to the fragment afterwards.
        this.target = null;

        // After this the fragment's view fields are null, which is why its async callbacks check
        // ivCancle before use.
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.btnLogin = null;
        target.txtRegister = null;
        target.txtFindbackpassword = null;
        target.ivWechat = null;
        target.ivQq = null;
        target.ivBack = null;
        target.accountEt = null;
        target.passwordEt = null;
        target.tvDesc = null;
    }
}
