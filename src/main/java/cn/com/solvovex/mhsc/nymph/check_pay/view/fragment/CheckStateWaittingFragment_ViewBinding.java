/*
 * Connects the waiting fragment's annotated view fields, including the abort and query-progress
 * buttons, to the views in its inflated layout, and later detaches them. ButterKnife.bind reaches
 * this constructor for CheckStateWaittingFragment; it looks up each id in source and writes the
 * match into the fragment's package-visible field. unbind drops the fragment and nulls every field
 * it set. Any @BindView field added to the fragment needs a lookup here and a reset in unbind.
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

public class CheckStateWaittingFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
     * already released.
     */
    private CheckStateWaittingFragment target;

    /**
     * Runs on the main thread because it reads the view tree; source is the root view that
     * onCreateView inflated.
     */
    @UiThread
    public CheckStateWaittingFragment_ViewBinding(CheckStateWaittingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not the given class,
        // and names the quoted field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // Here the imageView id is bound as a plain ImageView, so the waiting layout may use any
        // ImageView under that id.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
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
        // Both buttons must be found here before initViews registers the fragment as their click
        // listener.
        target.btnAbort = Utils.findRequiredViewAsType(source, R.id.btn_abort, "field 'btnAbort'", Button.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckStateWaittingFragment target = this.target;
        // A repeated unbind fails here instead of silently clearing a fragment that is already
        // detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor filled is set back to null, so the fragment stops referencing
        // the views.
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
        target.btnAbort = null;
        target.btnFinish = null;
    }
}
