/*
 * Connects the success fragment's annotated view fields to the views inside its inflated layout,
 * and later detaches them. ButterKnife.bind reaches this constructor for
 * CheckStateSuccessFragment; it looks up each id in source and writes the matching view straight
 * into the fragment's package-visible field. unbind releases the fragment and nulls those same
 * fields, so the fragment no longer holds the view tree. Both methods must stay in step with the
 * fragment's @BindView fields: a field added there needs a lookup here and a matching reset in
 * unbind.
 */
package cn.com.solvovex.mhsc.nymph.check_pay.view.fragment;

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

public class CheckStateSuccessFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; the constructor sets it and the first unbind clears it, which is how a
     * repeated unbind is detected.
     */
    private CheckStateSuccessFragment target;

    /**
     * Marked for the main thread because it touches views; source is the root view that
     * onCreateView inflated.
     */
    @UiThread
    public CheckStateSuccessFragment_ViewBinding(CheckStateSuccessFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class; the quoted field name appears in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // In this layout the imageView id must be a StatusView, because the fragment calls
        // setStatus on it.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", StatusView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
        target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
        target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
        target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
        target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
        target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        target.tvYbfdje = Utils.findRequiredViewAsType(source, R.id.tv_ybfdje, "field 'tvYbfdje'", TextView.class);
        target.llYbfdje = Utils.findRequiredViewAsType(source, R.id.ll_ybfdje, "field 'llYbfdje'", LinearLayout.class);
        target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
        target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
        // The confirm button must be bound here before initViews can attach its click listener.
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckStateSuccessFragment target = this.target;
        // A second unbind fails here instead of clearing a fragment that is already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is reset, so any view access from the fragment after
        // this point finds null.
        target.ivBack = null;
        target.tvLeft = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.tvMenu = null;
        target.rlToolbar = null;
        target.imageView = null;
        target.txtDesc = null;
        target.tvName = null;
        target.llName = null;
        target.tvZje = null;
        target.llZje = null;
        target.tvTc = null;
        target.llTc = null;
        target.tvGz = null;
        target.llGz = null;
        target.tvYbfdje = null;
        target.llYbfdje = null;
        target.tvZf = null;
        target.llZf = null;
        target.btnSure = null;
        target.llFrame = null;
    }
}
