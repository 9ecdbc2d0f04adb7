/*
 * Fills ChoseRegisterTimeActivity's @BindView fields from its inflated layout when
 * ButterKnife.bind(this) runs, and clears them again on unbind. The constructor looks up each id
 * under the given root view with Utils.findRequiredViewAsType, which fails when a view is missing
 * or of another type, and stores the result in the matching package-private field. unbind nulls
 * every field and the activity reference, so it can succeed only once per instance.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class ChoseRegisterTimeActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; set to null there to mark the binding as
     * cleared.
     */
    private ChoseRegisterTimeActivity activity;

    @UiThread
    public ChoseRegisterTimeActivity_ViewBinding(ChoseRegisterTimeActivity activity, View view) {
        this.activity = activity;
        activity.llContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        activity.tvMenu = Utils.findRequiredViewAsType(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        // iv_home is looked up as a TextView, matching the type its field declares.
        activity.ivHome = Utils.findRequiredViewAsType(view, R.id.iv_home, "field 'ivHome'", TextView.class);
        activity.labelToolbarCenter = Utils.findRequiredViewAsType(view, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        activity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        activity.ivDoctorBg = Utils.findRequiredViewAsType(view, R.id.iv_doctor_bg, "field 'ivDoctorBg'", ImageView.class);
        activity.ivDoctorPhoto = Utils.findRequiredViewAsType(view, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
        activity.tvDoctorName = Utils.findRequiredViewAsType(view, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        activity.tvDoctorPost = Utils.findRequiredViewAsType(view, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
        activity.rlDoctorPhoto = Utils.findRequiredViewAsType(view, R.id.rl_doctor_photo, "field 'rlDoctorPhoto'", RelativeLayout.class);
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_bank, "field 'toolbar'", Toolbar.class);
        activity.rvDateTable = Utils.findRequiredViewAsType(view, R.id.rv_date_table, "field 'rvDateTable'", RecyclerView.class);
        activity.nsDoctorInfo = Utils.findRequiredViewAsType(view, R.id.ns_doctor_info, "field 'nsDoctorInfo'", NestedScrollView.class);
        activity.tvLabel = Utils.findRequiredViewAsType(view, R.id.tv_label_title, "field 'tvLabel'", TextView.class);
        activity.tvGoodat = Utils.findRequiredViewAsType(view, R.id.tv_goodat, "field 'tvGoodat'", TextView.class);
        activity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        activity.tvTxt = Utils.findRequiredViewAsType(view, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        activity.txtNodata = Utils.findRequiredViewAsType(view, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
        activity.llFragme = Utils.findRequiredViewAsType(view, R.id.ll_frame, "field 'llFragme'", LinearLayout.class);
    }

    /**
     * Releases the activity's view references; the activity itself is left otherwise unchanged.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChoseRegisterTimeActivity target = activity;
        // A second call finds activity already null and throws instead of clearing again.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        activity = null;

        // Nulls each bound view so the activity no longer holds the views after unbinding; fields
        // added to the activity need a matching line here.
        target.llContainer = null;
        target.tvMenu = null;
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.tvLeft = null;
        target.ivDoctorBg = null;
        target.ivDoctorPhoto = null;
        target.tvDoctorName = null;
        target.tvDoctorPost = null;
        target.rlDoctorPhoto = null;
        target.ivBack = null;
        target.toolbar = null;
        target.rvDateTable = null;
        target.nsDoctorInfo = null;
        target.tvLabel = null;
        target.tvGoodat = null;
        target.iv = null;
        target.tvTxt = null;
        target.txtNodata = null;
        target.llFragme = null;
    }
}
