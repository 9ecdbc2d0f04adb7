/*
 * Connects VerifyCodeIdentifyActivity to the views of its layout and releases them on unbind. The
 * constructor finds each view by id under source with ButterKnife's findRequiredViewAsType and
 * stores it in the activity's field, failing at once if an id is missing or the type differs.
 * tvTips, llTip and tvSjhxg are looked up for every flavor, although the activity shows them only
 * on some, so the layout must always contain them.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class VerifyCodeIdentifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private VerifyCodeIdentifyActivity target;

    @UiThread
    public VerifyCodeIdentifyActivity_ViewBinding(VerifyCodeIdentifyActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when this view cannot be found or
        // cast.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvSjhxg = Utils.findRequiredViewAsType(source, R.id.tv_sjhxg, "field 'tvSjhxg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCodeIdentifyActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.labelToolbarCenter = null;
        target.txtPhone = null;
        target.txtName = null;
        target.etSmsCode = null;
        target.btnSend = null;
        target.tvTips = null;
        target.llTip = null;
        target.btnNext = null;
        target.tvSjhxg = null;
    }
}
