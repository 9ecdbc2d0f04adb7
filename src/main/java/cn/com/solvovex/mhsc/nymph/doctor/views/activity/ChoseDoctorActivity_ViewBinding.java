/*
 * Connects ChoseDoctorActivity's view fields to the inflated layout and later releases them. The
 * constructor looks up each id under source and assigns the view to the matching field. It fails
 * when a view is absent or has the wrong type. unbind sets the same fields back to null and clears
 * its own target, so a second call throws IllegalStateException. A view field added to the
 * activity needs a matching line in both methods, or it is either never set or never released.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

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

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChoseDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private ChoseDoctorActivity target;

  @UiThread
  public ChoseDoctorActivity_ViewBinding(ChoseDoctorActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.rvChoseDoctor = Utils.findRequiredViewAsType(source, R.id.rv_chose_doctor, "field 'rvChoseDoctor'", RecyclerView.class);
    target.pflChoseDoctorList = Utils.findRequiredViewAsType(source, R.id.pfl_chose_doctor_list, "field 'pflChoseDoctorList'", PullToRefreshListView.class);
    target.tvChoseDoctorAlldate = Utils.findRequiredViewAsType(source, R.id.tv_chose_doctor_alldate, "field 'tvChoseDoctorAlldate'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reached.
    ChoseDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds on to the layout's views after
    // unbinding.
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.rvChoseDoctor = null;
    target.pflChoseDoctorList = null;
    target.tvChoseDoctorAlldate = null;
    target.txtNodata = null;
  }
}
