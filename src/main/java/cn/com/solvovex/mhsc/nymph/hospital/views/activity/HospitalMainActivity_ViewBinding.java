/*
 * Binds HospitalMainActivity's view fields for ButterKnife. The constructor looks up each view by
 * id in source and assigns it to the matching activity field; Utils.findRequiredViewAsType throws
 * when a view is missing or has another type, and its message names the field. unbind sets those
 * fields and target to null, so a second unbind throws.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HospitalMainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the bindings as cleared.
   */
  private HospitalMainActivity target;

  @UiThread
  public HospitalMainActivity_ViewBinding(HospitalMainActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", TwinklingRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // The id rv_container fills the field rvEvents; the id and the field name differ here.
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvEvents'", RecyclerView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMainActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.rvFunction = null;
    target.svContainer = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.tvMenu = null;
    target.rvEvents = null;
    target.llFunction = null;
  }
}
