/*
 * Binds IdentityFailedFragment's five view fields to views of an inflated layout and clears them
 * again. The constructor looks up each id in source and stores the view in the matching field of
 * the fragment; unbind sets those fields back to null. Each binder can be unbound only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentityFailedFragment_ViewBinding implements Unbinder {
    private IdentityFailedFragment target;

    @UiThread
    public IdentityFailedFragment_ViewBinding(IdentityFailedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name goes into that error message.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityFailedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails on the check above.
        this.target = null;

        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.txtDesc = null;
        target.btnNext = null;
    }}
