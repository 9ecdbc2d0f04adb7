/*
 * Binds TrusteesActivity's view fields for ButterKnife. The constructor finds each view by id in
 * source and assigns it to the activity field; Utils.findRequiredViewAsType throws when a view is
 * missing or has another type. unbind sets every bound field and target to null, and a second call
 * throws IllegalStateException.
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

public class TrusteesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the bindings as cleared.
   */
  private TrusteesActivity target;

  @UiThread
  public TrusteesActivity_ViewBinding(TrusteesActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.rvTrustees = Utils.findRequiredViewAsType(source, R.id.rv_trustees, "field 'rvTrustees'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view with id ll_current must be a TextView, since that is the field's declared type.
    target.llCurrent = Utils.findRequiredViewAsType(source, R.id.ll_current, "field 'llCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteesActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvName = null;
    target.tvRelation = null;
    target.rvTrustees = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.tvLeft = null;
    target.llCurrent = null;
  }
}
