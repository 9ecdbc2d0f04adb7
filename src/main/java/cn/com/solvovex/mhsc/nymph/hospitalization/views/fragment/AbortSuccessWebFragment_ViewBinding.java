/*
 * Connects an AbortSuccessWebFragment to its inflated layout for ButterKnife. The constructor
 * finds twelve views by id inside the source view and stores each one, cast to its declared type,
 * in the fragment's package-visible fields. unbind sets those same fields back to null. The
 * fragment is kept in target so unbind knows which object to clear, and a second unbind is
 * refused.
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

public class AbortSuccessWebFragment_ViewBinding implements Unbinder {
    private AbortSuccessWebFragment target;

    @UiThread
    public AbortSuccessWebFragment_ViewBinding(AbortSuccessWebFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or its view has a
        // different type. The quoted field name appears in that error, so a layout without iv_back
        // fails here at bind time instead of later with a null field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The id imageView refers to a StatusView, not a plain ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", StatusView.class);
        target.ivWaitting = Utils.findRequiredViewAsType(source, R.id.iv_waitting, "field 'ivWaitting'", ImageView.class);
        target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", RelativeLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local and cleared before any field is nulled. A repeated unbind
        // therefore finds null and throws instead of clearing twice.
        AbortSuccessWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds any bound view, and any use of
        // these fields returns null.
        target.ivBack = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.rlToolbar = null;
        target.imageView = null;
        target.ivWaitting = null;
        target.llaoutWaitting = null;
        target.txtDesc = null;
        target.tvCost = null;
        target.btnSure = null;
        target.llFrame = null;
        target.wvLoadPay = null;
    }
}
