/*
 * Wires the views of an ApplyCardCredentialsFragment's layout into that fragment's fields, and
 * later clears them again. The constructor looks up each view by resource id in the inflated
 * source view and assigns it to the matching field. unbind sets the same fields back to null, so
 * the fragment no longer holds the views. Construction must come first, and unbind may run only
 * once per instance.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * ApplyCardCredentialsFragment_ViewBinding
 */
public class ApplyCardCredentialsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, and that null is how a repeated
     * unbind is detected.
     */
    private ApplyCardCredentialsFragment target;

    @UiThread
    public ApplyCardCredentialsFragment_ViewBinding(ApplyCardCredentialsFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // from source, or if the view is not of the given class. So a layout change that drops or
        // retypes one of these views fails here, at bind time.
        target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", TextView.class);
        target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        target.tv_fzjg = Utils.findRequiredViewAsType(source, R.id.tv_fzjg, "field 'tv_fzjg'", TextView.class);
        // For several entries the field name and the resource id differ; for example, txt_cer_no
        // reads R.id.txt_apply_cer_no. Renaming an id therefore means editing the id argument, not
        // the field.
        target.txt_cer_no = Utils.findRequiredViewAsType(source, R.id.txt_apply_cer_no, "field 'txt_cer_no'", TextView.class);
        target.txt_cer_org = Utils.findRequiredViewAsType(source, R.id.txt_apply_cer_org, "field 'txt_cer_org'", EditText.class);
        target.txt_nationality = Utils.findRequiredViewAsType(source, R.id.txt_apply_cer_select_nationality, "field 'txt_nationality'", TextView.class);
        target.tv_qsrq = Utils.findRequiredViewAsType(source, R.id.tv_qsrq, "field 'tv_qsrq'", TextView.class);
        target.txt_cer_type = Utils.findRequiredViewAsType(source, R.id.txt_apply_cer_type, "field 'txt_cer_type'", TextView.class);
        target.txt_start_date = Utils.findRequiredViewAsType(source, R.id.txt_apply_cer_select_start_date, "field 'txt_start_date'", TextView.class);
        target.txt_end_date = Utils.findRequiredViewAsType(source, R.id.txt_apply_cer_select_end_date, "field 'txt_end_date'", EditText.class);
        target.tv_cer_end_date = Utils.findRequiredViewAsType(source, R.id.tv_cer_end_date, "field 'tv_cer_end_date'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCardCredentialsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_back = null;
        target.txt_cancel = null;
        target.tv_fzjg = null;
        target.txt_cer_no = null;
        target.txt_cer_org = null;
        target.txt_nationality = null;
        target.tv_qsrq = null;
        target.txt_cer_type = null;
        target.txt_start_date = null;
        target.txt_end_date = null;
        target.tv_cer_end_date = null;
        target.btn_next = null;
    }
}
