/*
 * Puts the views of the payment-success layout into the fields of a PaymentSuccessWebFragment, and
 * later clears them, in the pattern of Butter Knife's generated bindings. The constructor finds
 * each view by resource id under the given root and assigns it. unbind undoes every assignment and
 * can run only once. Unlike the payment screen's binding, this one binds btnSure and has no abort
 * button, finish button or operator container.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.StatusView;

import com.tencent.smtt.sdk.WebView;

/** @noinspection ALL*/
public class PaymentSuccessWebFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled here. unbind sets it to null, which marks this binding
     * as used up.
     */
    private PaymentSuccessWebFragment target;

    /**
     * Runs on the UI thread. source is the inflated root that must contain every id looked up
     * below.
     */
    @UiThread
    public PaymentSuccessWebFragment_ViewBinding(PaymentSuccessWebFragment target, View source) {
        this.target = target;

        // Each lookup is required. Butter Knife throws if the id is missing under source or the
        // view is not of the given class, and the quoted field name appears in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", StatusView.class);
        target.ivWaitting = Utils.findRequiredViewAsType(source, R.id.iv_waitting, "field 'ivWaitting'", ImageView.class);
        target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", RelativeLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    }

    /**
     * Nulls every field the constructor set, so the fragment stops holding its views. A subclass
     * that overrides this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaymentSuccessWebFragment target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        target.ivBack = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.rlToolbar = null;
        target.imageView = null;
        target.ivWaitting = null;
        target.llaoutWaitting = null;
        target.txtDesc = null;
        target.tvDept = null;
        target.tvDoctor = null;
        target.tvTime = null;
        target.tvCost = null;
        target.btnSure = null;
        target.llFrame = null;
        target.wvLoadPay = null;
        target.tvLeft = null;
        target.tvMenu = null;
    }
}
