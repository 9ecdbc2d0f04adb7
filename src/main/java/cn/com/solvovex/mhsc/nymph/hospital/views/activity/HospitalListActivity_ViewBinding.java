/*
 * Binds the six views that HospitalListActivity declares with BindView, which ButterKnife.bind in
 * that activity's onCreate reaches, and clears them again on unbind. Lookups run in a different
 * order than the field declarations, which does not matter because each one is independent.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.activity;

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

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etHospitalSeach = Utils.findRequiredViewAsType(source, R.id.et_hospital_seach, "field 'etHospitalSeach'", EditText.class);
    target.tvHospitalSeach = Utils.findRequiredViewAsType(source, R.id.tv_hospital_seach, "field 'tvHospitalSeach'", TextView.class);
    // The field is named rvHospitalList but is bound to the pfl_hospital_list id and must be a
    // PullToRefreshListView.
    target.rvHospitalList = Utils.findRequiredViewAsType(source, R.id.pfl_hospital_list, "field 'rvHospitalList'", PullToRefreshListView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    // target is checked and then cleared before the fields are nulled, so a repeated call throws
    // instead of nulling them again.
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
