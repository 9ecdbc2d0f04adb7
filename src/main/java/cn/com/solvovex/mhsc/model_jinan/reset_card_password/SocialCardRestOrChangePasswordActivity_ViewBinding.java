/*
 * Connects SocialCardRestOrChangePasswordActivity's view fields to the views in its inflated
 * layout. The constructor finds each id in the source view and assigns it to the matching target
 * field. unbind clears the target reference and every field, so it can only succeed once.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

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

/**
 * 社保卡交易密码重置 butterKnife注入
 */
public class SocialCardRestOrChangePasswordActivity_ViewBinding implements Unbinder {
    private SocialCardRestOrChangePasswordActivity target;

    @UiThread
    public SocialCardRestOrChangePasswordActivity_ViewBinding(SocialCardRestOrChangePasswordActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is missing or the view has a
        // different type; the quoted field name goes into that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
        target.tvSbkh = Utils.findRequiredViewAsType(source, R.id.tv_sbkh, "field 'tvSbkh'", TextView.class);
        target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        target.btnChangePassword = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
        target.etYjymm = Utils.findRequiredViewAsType(source, R.id.et_yjymm, "field 'etYjymm'", EditText.class);
        target.etXjymm = Utils.findRequiredViewAsType(source, R.id.et_xjymm, "field 'etXjymm'", EditText.class);
        target.etSureXjymm = Utils.findRequiredViewAsType(source, R.id.et_sure_xjymm, "field 'etSureXjymm'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialCardRestOrChangePasswordActivity target = this.target;
        // A second call finds target already null and throws. The reference is cleared before the
        // fields are, so the activity is released even though its views are nulled afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.tvName = null;
        target.tvSfz = null;
        target.tvSbkh = null;
        target.llChange = null;
        target.btnChangePassword = null;
        target.etYjymm = null;
        target.etXjymm = null;
        target.etSureXjymm = null;
        target.tvTip = null;
    }
}
