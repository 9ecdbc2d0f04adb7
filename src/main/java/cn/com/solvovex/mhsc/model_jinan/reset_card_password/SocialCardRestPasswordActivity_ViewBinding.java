/*
 * Connects SocialCardRestPasswordActivity's six view fields to views found by id in the source
 * view. unbind clears the target reference and those fields, and a second call throws.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * 社保卡交易密码重置 butterKnife注入
 */
public class SocialCardRestPasswordActivity_ViewBinding implements Unbinder {
    private SocialCardRestPasswordActivity target;

    @UiThread
    public SocialCardRestPasswordActivity_ViewBinding(SocialCardRestPasswordActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or has the wrong view type; the quoted field name appears in
        // that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
        target.tvSbkh = Utils.findRequiredViewAsType(source, R.id.tv_sbkh, "field 'tvSbkh'", TextView.class);
        target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialCardRestPasswordActivity target = this.target;
        // The target reference is cleared first, so any later unbind call fails here instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.tvName = null;
        target.tvSfz = null;
        target.tvSbkh = null;
        target.btnResetPassword = null;
    }
}
