/*
 * ButterKnife binding for MobileModeActivity: the constructor resolves six required views from the
 * given root into the activity's package-visible fields, and unbind releases them so the activity
 * no longer holds the views.
 */
package cn.com.solvovex.mhsc.models_dongying.solution_hang.activity;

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

public class MobileModeActivity_ViewBinding implements Unbinder {
    private MobileModeActivity target;

    @UiThread
    public MobileModeActivity_ViewBinding(MobileModeActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view has another
        // type, so the layout must define all six ids.
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.etMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'etMobileCode'", EditText.class);
        target.btnMobileSendcode = Utils.findRequiredViewAsType(source, R.id.btn_mobile_sendcode, "field 'btnMobileSendcode'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileModeActivity target = this.target;
        // unbind works once: the target is cleared first, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.etMobileCode = null;
        target.btnMobileSendcode = null;
        target.btnNext = null;
        target.tvToolbarCenter = null;
        target.ivBack = null;
    }
}
