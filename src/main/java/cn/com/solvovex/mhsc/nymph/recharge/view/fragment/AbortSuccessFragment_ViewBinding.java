/*
 * Connects AbortSuccessFragment to its inflated layout. The constructor looks up each view by id
 * in the source view and stores it in the matching fragment field. unbind later clears every one
 * of those fields and the stored target. The lookups and the null assignments must stay in step
 * with the fragment's @BindView fields, so a field added there needs a line in both places here.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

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

public class AbortSuccessFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null so that a repeated unbind can be detected.
     */
    private AbortSuccessFragment target;

    @UiThread
    public AbortSuccessFragment_ViewBinding(AbortSuccessFragment target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the quoted field, if the id is absent from source or
        // the view is not of the given class. A layout missing any of these eighteen ids therefore
        // cannot be bound at all.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'statusView'", StatusView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTv'", TextView.class);
        target.balanceNowTv = Utils.findRequiredViewAsType(source, R.id.txt_balance_now, "field 'balanceNowTv'", TextView.class);
        target.countLayout = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'countLayout'", LinearLayout.class);
        target.balanceNowLayout = Utils.findRequiredViewAsType(source, R.id.ll_balance_now, "field 'balanceNowLayout'", LinearLayout.class);
        target.confirmBt = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'confirmBt'", Button.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbortSuccessFragment target = this.target;
        // A second call throws IllegalStateException because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any repeat call.
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view hierarchy without
        // holding on to it. Code that reads these fields after unbind will see null.
        target.statusView = null;
        target.ivBack = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.rlToolbar = null;
        target.txtDesc = null;
        target.llFrame = null;
        target.iv = null;
        target.tvTxt = null;
        target.txtNodata = null;
        target.countTv = null;
        target.balanceNowTv = null;
        target.countLayout = null;
        target.balanceNowLayout = null;
        target.confirmBt = null;
        target.tvLeft = null;
        target.tvMenu = null;
        target.wvLoadPay = null;
    }
}
