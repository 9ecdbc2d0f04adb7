/*
 * Puts each view of the payment layout into the matching PaymentWebFragment field and clears them
 * again, in Butter Knife's generated-binding style. Compared with the success-screen binding, it
 * adds the abort and finish buttons and the llOperator container, which PaymentWebFragment wires
 * up and shows during payment, and it has no btnSure.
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
public class PaymentWebFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the binding has been cleared.
     */
    private PaymentWebFragment target;

    /**
     * Created through ButterKnife.bind in the fragment's onCreateView on the UI thread, before the
     * fragment reads any of these fields.
     */
    @UiThread
    public PaymentWebFragment_ViewBinding(PaymentWebFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type, so
        // every bound field is non-null right after binding.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", StatusView.class);
        target.ivWaitting = Utils.findRequiredViewAsType(source, R.id.iv_waitting, "field 'ivWaitting'", ImageView.class);
        target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", RelativeLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.btnAbort = Utils.findRequiredViewAsType(source, R.id.btn_abort, "field 'btnAbort'", Button.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
        // Bound as required, so the fragment's null checks on llOperator matter only after unbind
        // has run.
        target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        // Must be the Tencent SDK WebView class that the fragment's field declares.
        target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    }

    /**
     * Nulls all nineteen fields so the fragment no longer holds its views. An override must call
     * super.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaymentWebFragment target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvLeft = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.tvMenu = null;
        target.rlToolbar = null;
        target.imageView = null;
        target.ivWaitting = null;
        target.llaoutWaitting = null;
        target.txtDesc = null;
        target.tvDept = null;
        target.tvDoctor = null;
        target.tvTime = null;
        target.tvCost = null;
        target.btnAbort = null;
        target.btnFinish = null;
        target.llOperator = null;
        target.llFrame = null;
        target.wvLoadPay = null;
    }
}
