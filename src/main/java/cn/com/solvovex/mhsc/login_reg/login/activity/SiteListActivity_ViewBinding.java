/*
 * Binds SiteListActivity's view fields to views found by id under a source view, and releases them
 * in unbind. The constructor fills every field with findRequiredViewAsType, which requires each
 * view to exist and to have the given class. The quoted field name is passed along for the error
 * that call reports. unbind clears the stored target before nulling the fields, so the bindings
 * can be released only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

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
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class SiteListActivity_ViewBinding implements Unbinder {
  private SiteListActivity target;

  /**
   * Runs on the UI thread, because it reads the view hierarchy; source is expected to be the
   * activity's inflated content.
   */
  @UiThread
  public SiteListActivity_ViewBinding(SiteListActivity target, View source) {
    this.target = target;

    // Each lookup must succeed, so a layout missing one of these ids, or using a different view
    // class, fails when the activity binds rather than later.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlOption = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'rlOption'", RelativeLayout.class);
    target.rvSite = Utils.findRequiredViewAsType(source, R.id.rv_site, "field 'rvSite'", RecyclerView.class);
    // The custom refresh container is typed here, so the activity can call its refresh-mode and
    // listener methods directly.
    target.elRefresh = Utils.findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'", ElasticLayout.class);
    target.ivLoadFail = Utils.findRequiredViewAsType(source, R.id.iv_load_fail, "field 'ivLoadFail'", ImageView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the already-cleared check holds even if a field reset below
    // were to fail.
    this.target = null;

    // Nulling every field drops the activity's references to its views; the target must not touch
    // them after this.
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
    target.tvOption = null;
    target.ivArrow = null;
    target.rlOption = null;
    target.rvSite = null;
    target.elRefresh = null;
    target.ivLoadFail = null;
    target.layoutLoadFail = null;
    target.tvNodata = null;
  }
}
