/*
 * ButterKnife binding for PayEventActivity. The constructor looks up eight required views in the
 * source view, checks each against its expected class and stores it in the matching activity
 * field. unbind nulls the same eight fields and the target. recyclerView is not among them,
 * because the activity finds it in a separately inflated layout.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.AddScrollChangeListenerScrollView;

public class PayEventActivity_ViewBinding implements Unbinder {
  private PayEventActivity target;

  @UiThread
  public PayEventActivity_ViewBinding(PayEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // source view or the view has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolBar'", RelativeLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", AddScrollChangeListenerScrollView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayEventActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHospName = null;
    target.rlToolBar = null;
    target.svContainer = null;
    target.ivMenu = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
  }
}
