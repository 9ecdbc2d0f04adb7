/*
 * Connects a DoctorListActivity to its six layout views and later disconnects them. The
 * constructor looks up each view under source by id and type and stores it in the activity's
 * field, throwing if any view is missing or of another class. unbind nulls the same fields and can
 * run only once.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DoctorListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the already-cleared flag.
   */
  private DoctorListActivity target;

  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etDoctorSeach = Utils.findRequiredViewAsType(source, R.id.et_doctor_seach, "field 'etDoctorSeach'", EditText.class);
    target.tvDoctorSeach = Utils.findRequiredViewAsType(source, R.id.tv_doctor_seach, "field 'tvDoctorSeach'", TextView.class);
    target.pflDoctorList = Utils.findRequiredViewAsType(source, R.id.pfl_doctor_list, "field 'pflDoctorList'", PullToRefreshListView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListActivity target = this.target;
    // Because target is cleared first, any later unbind call throws here rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etDoctorSeach = null;
    target.tvDoctorSeach = null;
    target.pflDoctorList = null;
    target.txtNodata = null;
    target.tvNodata = null;
  }
}
