/*
 * Connects each @BindView field of HospitalizationDetailActivity to its view in the layout passed
 * in by ButterKnife.bind, and clears those fields again on unbind. The constructor looks up every
 * id in the source view and casts it to the field's type. Utils.findRequiredViewAsType throws if a
 * view is missing or has another type, so the layout and these ids must match. unbind nulls the
 * same fields and the target reference, so the activity's views are no longer held through this
 * object.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HospitalizationDetailActivity_ViewBinding implements Unbinder {
    private HospitalizationDetailActivity target;

    @UiThread
    public HospitalizationDetailActivity_ViewBinding(HospitalizationDetailActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tvBasicInfo'", TextView.class);
        target.tvMedInfo = Utils.findRequiredViewAsType(source, R.id.tv_med_info, "field 'tvMedInfo'", TextView.class);
        target.tvCostInfo = Utils.findRequiredViewAsType(source, R.id.tv_cost_info, "field 'tvCostInfo'", TextView.class);
        target.tvCostDetail = Utils.findRequiredViewAsType(source, R.id.tv_cost_detail, "field 'tvCostDetail'", TextView.class);
        target.tvDepositInfo = Utils.findRequiredViewAsType(source, R.id.tv_deposit_info, "field 'tvDepositInfo'", TextView.class);
        target.tvDepositDetail = Utils.findRequiredViewAsType(source, R.id.tv_deposit_detail, "field 'tvDepositDetail'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", EditText.class);
        target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
        target.llMedInfo = Utils.findRequiredViewAsType(source, R.id.ll_med_info, "field 'llMedInfo'", LinearLayout.class);
        target.llCostInfo = Utils.findRequiredViewAsType(source, R.id.ll_cost_info, "field 'llCostInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalizationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.rlToolbar = null;
        target.tvBasicInfo = null;
        target.tvMedInfo = null;
        target.tvCostInfo = null;
        target.tvCostDetail = null;
        target.tvDepositInfo = null;
        target.tvDepositDetail = null;
        target.iv = null;
        target.tvNodata = null;
        target.txtNodata = null;
        target.btnPay = null;
        target.llBottom = null;
        target.etPay = null;
        target.llBaseInfo = null;
        target.llMedInfo = null;
        target.llCostInfo = null;
    }
}
