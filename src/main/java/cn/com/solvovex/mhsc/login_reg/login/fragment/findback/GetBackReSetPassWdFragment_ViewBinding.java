/*
 * Assigns GetBackReSetPassWdFragment's six view fields from a layout and sets them to null again
 * in unbind. It attaches no click listeners, because that fragment registers its own in
 * onCreateView.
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

public class GetBackReSetPassWdFragment_ViewBinding implements Unbinder {
    private GetBackReSetPassWdFragment target;

    @UiThread
    public GetBackReSetPassWdFragment_ViewBinding(GetBackReSetPassWdFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails with the quoted
        // field description.
        target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackReSetPassWdFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPasswd = null;
        target.btnNext = null;
        target.ivBack = null;
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
    }
}
