/*
 * Binds the fragment's annotated view fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the view to the matching field,
 * failing with an exception if a required view is missing or has another type. unbind then clears
 * each of those fields. ButterKnife.bind in PaymentWebFragment finds this class by its name, so
 * the fields and ids here must match the @BindView declarations there.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.fragment;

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

public class PaymentWebFragment_ViewBinding implements Unbinder {
    private PaymentWebFragment target;

    /**
     * Runs on the UI thread during ButterKnife.bind; each description string appears in the error
     * message when that lookup fails.
     */
    @UiThread
    public PaymentWebFragment_ViewBinding(PaymentWebFragment target, View source) {
        this.target = target;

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
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.btnAbort = Utils.findRequiredViewAsType(source, R.id.btn_abort, "field 'btnAbort'", Button.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
        target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentWebFragment target = this.target;
        // Unbinding twice throws, because the first call clears the target reference; after it,
        // all the fragment's view fields are null.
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
        target.tvCost = null;
        target.btnAbort = null;
        target.btnFinish = null;
        target.llOperator = null;
        target.llFrame = null;
        target.wvLoadPay = null;
    }
}
