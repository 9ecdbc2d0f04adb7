/*
 * Finds the new-phone fragment's toolbar, input and button views in the inflated layout and
 * assigns them to its fields. No listeners are set here; the fragment attaches its own in
 * initViews. unbind nulls the same seven fields. Because this.target is cleared first, a second
 * unbind throws instead of running again.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GetBackBinZhouNewPhoneFragment_ViewBinding implements Unbinder {
    private GetBackBinZhouNewPhoneFragment target;

    @UiThread
    public GetBackBinZhouNewPhoneFragment_ViewBinding(GetBackBinZhouNewPhoneFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        // The view with id iv_cancle is bound as a TextView, so the layout must declare a TextView
        // (or a subclass) for that id, or the lookup fails.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancel'", TextView.class);
        target.etPhoneNew = Utils.findRequiredViewAsType(source, R.id.et_phone_new, "field 'etPhoneNew'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackBinZhouNewPhoneFragment target = this.target;
        // A binding can be cleared only once; after the first unbind this check throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.ivCancel = null;
        target.etPhoneNew = null;
        target.etSmsCode = null;
        target.btnSend = null;
        target.btnFinish = null;
    }
}
