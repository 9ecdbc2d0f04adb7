/*
 * Connects each view field of PaymentListActivity to its view in the layout and releases them
 * again. The constructor looks up every id in source and assigns the result to the matching field.
 * Utils.findRequiredViewAsType fails with an exception naming the field if a view is missing or
 * has another type, so a layout change that drops or retypes any of these ids fails at binding
 * time. unbind works only once: it drops its target before clearing the fields, and a second call
 * throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.tencent.smtt.sdk.WebView;

public class PaymentListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null marks the bindings as cleared.
     */
    private PaymentListActivity target;

    @UiThread
    public PaymentListActivity_ViewBinding(PaymentListActivity target, View source) {
        this.target = target;

        // The class in each call must match the layout's view, e.g. btn_pay is bound as a
        // LinearLayout, not a Button, so changing a view's type in the layout means changing the
        // field and this call together.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
        target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
        target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_label, "field 'tvCostLabel'", TextView.class);
        target.tvReimbursementLabel = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_label, "field 'tvReimbursementLabel'", TextView.class);
        target.tvReimbursement = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement, "field 'tvReimbursement'", TextView.class);
        target.tvNumleftLabel = Utils.findRequiredViewAsType(source, R.id.tv_numleft_label, "field 'tvNumleftLabel'", TextView.class);
        target.tvNumleft = Utils.findRequiredViewAsType(source, R.id.tv_numleft, "field 'tvNumleft'", TextView.class);
        target.rvPayContainer = Utils.findRequiredViewAsType(source, R.id.rv_pay_container, "field 'rvPayContainer'", RecyclerView.class);
        target.tvSelfLabel = Utils.findRequiredViewAsType(source, R.id.tv_self_label, "field 'tvSelfLabel'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the view fields are nulled,
        // so the check above rejects any later call.
        PaymentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor set, so the activity holds no views afterwards.
        target.ivBack = null;
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.toolbarBank = null;
        target.rlToobar = null;
        target.wvDetail = null;
        target.tvCostLabel = null;
        target.tvReimbursementLabel = null;
        target.tvReimbursement = null;
        target.tvNumleftLabel = null;
        target.tvNumleft = null;
        target.rvPayContainer = null;
        target.tvSelfLabel = null;
        target.tvCost = null;
        target.tvNum = null;
        target.ivPayIcon = null;
        target.tvPayMethod = null;
        target.btnPay = null;
        target.iv = null;
        target.tvTxt = null;
        target.txtNodata = null;
    }
}
