/*
 * Binds the views of InDustrialAccidentListActivity's layout to its fields, including the list,
 * the refresh container, the add button and the state layout. The constructor finds each view by
 * id inside the source view and assigns it to the target, and unbind nulls them again. The
 * activity must be bound before onCreate touches these fields, and a second unbind throws.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class InDustrialAccidentListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private InDustrialAccidentListActivity target;

  @UiThread
  public InDustrialAccidentListActivity_ViewBinding(InDustrialAccidentListActivity target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws at bind time with
    // the quoted field name.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.rvAccidents = Utils.findRequiredViewAsType(source, R.id.rv_accidents, "field 'rvAccidents'", RecyclerView.class);
    target.elRefresh = Utils.findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'", ElasticLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    // The layout_state id is bound to the field stateLayout, so the names differ here, unlike the
    // other fields.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InDustrialAccidentListActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the view hierarchy be released; any later access to these fields
    // yields null.
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.tvCancel = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.rvAccidents = null;
    target.elRefresh = null;
    target.btnAdd = null;
    target.stateLayout = null;
  }
}
