/*
 * Connects a SureRegisterActivity to its layout. The constructor finds each of the activity's 26
 * @BindView views in source by resource id, casts it to the field's declared type and assigns it,
 * and unbind sets the same 26 fields back to null. It has to run after the activity has set its
 * content view, which onCreate does by calling setContentView before ButterKnife.bind. The binding
 * holds the activity only between construction and unbind, so a second unbind fails instead of
 * running again.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SureRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private SureRegisterActivity target;

    @UiThread
    public SureRegisterActivity_ViewBinding(SureRegisterActivity target, View source) {
        this.target = target;

        // Every lookup is required. An absent id, or a view of another class, makes Butter Knife
        // throw with the quoted field name, so the ids here, the activity's annotations and
        // activity_sure_register must all agree.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.tvGoodat = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodat'", TextView.class);
        target.tvTimeUp = Utils.findRequiredViewAsType(source, R.id.tv_time_up, "field 'tvTimeUp'", TextView.class);
        target.btnRegisterUp = Utils.findRequiredViewAsType(source, R.id.btn_register_up, "field 'btnRegisterUp'", TextView.class);
        target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
        target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", TextView.class);
        target.btnRegisterDown = Utils.findRequiredViewAsType(source, R.id.btn_register_down, "field 'btnRegisterDown'", TextView.class);
        target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
        target.tvTipLabel = Utils.findRequiredViewAsType(source, R.id.tv_tip_label, "field 'tvTipLabel'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
        target.nsDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ns_doctor_info, "field 'nsDoctorInfo'", NestedScrollView.class);
        target.ivDoctorBg = Utils.findRequiredViewAsType(source, R.id.iv_doctor_bg, "field 'ivDoctorBg'", ImageView.class);
        target.ivDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
        target.rlDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.rl_doctor_photo, "field 'rlDoctorPhoto'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        // toolbarBank is bound as the support-library Toolbar, so the view with that id in the
        // layout must be that class or a subclass of it.
        target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SureRegisterActivity target = this.target;
        // A second unbind reaches this check with a null reference and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from holding views after unbinding; any code
        // that reads these fields afterwards gets null.
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.tvGoodat = null;
        target.tvTimeUp = null;
        target.btnRegisterUp = null;
        target.llUp = null;
        target.tvTimeDown = null;
        target.btnRegisterDown = null;
        target.llDown = null;
        target.tvTipLabel = null;
        target.tvTip = null;
        target.llFrame = null;
        target.iv = null;
        target.tvTxt = null;
        target.txtNodata = null;
        target.nsDoctorInfo = null;
        target.ivDoctorBg = null;
        target.ivDoctorPhoto = null;
        target.tvDoctorName = null;
        target.tvDoctorPost = null;
        target.rlDoctorPhoto = null;
        target.ivBack = null;
        target.tvLeft = null;
        target.tvLabelTitle = null;
        target.tvMenu = null;
        target.toolbarBank = null;
    }
}
