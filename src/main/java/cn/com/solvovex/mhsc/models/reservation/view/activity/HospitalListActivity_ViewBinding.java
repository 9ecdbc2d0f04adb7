/*
 * Wires the views of a hospital list screen into the fields of a HospitalListActivity and later
 * releases them. The constructor looks up each view in the given root by id and stores it in the
 * matching field. unbind clears the activity reference and then every field, and may run only once
 * per binding.
 */
package cn.com.solvovex.mhsc.models.reservation.view.activity;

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

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the layout or the
   * view has another type, so a layout change fails here rather than leaving a null field.
   */
  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etHospitalSeach = Utils.findRequiredViewAsType(source, R.id.et_hospital_seach, "field 'etHospitalSeach'", EditText.class);
    target.tvHospitalSeach = Utils.findRequiredViewAsType(source, R.id.tv_hospital_seach, "field 'tvHospitalSeach'", TextView.class);
    target.rvHospitalList = Utils.findRequiredViewAsType(source, R.id.pfl_hospital_list, "field 'rvHospitalList'", PullToRefreshListView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etHospitalSeach = null;
    target.tvHospitalSeach = null;
    target.rvHospitalList = null;
    target.txtNodata = null;
    target.tvNodata = null;
  }
}
