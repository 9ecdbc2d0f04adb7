/*
 * Connects each view field of RegisterDetailActivity to the view with the matching id, and later
 * clears those fields. The constructor looks every id up under source, assigns it to target and
 * keeps target. unbind nulls the same fields once; a second call throws because target is already
 * gone.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Implements Unbinder so the binding can be released through that interface.
 */
public class RegisterDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as already unbound.
     */
    private RegisterDetailActivity target;

    @UiThread
    public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target, View source) {
        this.target = target;

        // There is one line here and one in unbind for each @BindView field, in the same order;
        // adding or renaming a field in the activity needs both updated.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.llCostLabel = Utils.findRequiredViewAsType(source, R.id.ll_cost_label, "field 'llCostLabel'", LinearLayout.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.llDept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
        target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
        target.llDoc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'llDoc'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", RelativeLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterDetailActivity target = this.target;
        // Calling unbind twice throws IllegalStateException rather than nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the instance counts as unbound from this point.
        this.target = null;

        // After this the activity holds no references to its views, and calling a method on any of
        // these fields throws NullPointerException.
        target.ivBack = null;
        target.tvLeft = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.tvMenu = null;
        target.rlToolbar = null;
        target.llCostLabel = null;
        target.tvCost = null;
        target.tvDeptName = null;
        target.llDept = null;
        target.tvDocName = null;
        target.llDoc = null;
        target.tvTime = null;
        target.svContainer = null;
        target.iv = null;
        target.tvNodata = null;
        target.layoutNoData = null;
        target.llTime = null;
        target.tvTip = null;
    }
}
