/*
 * Connects the views of the hospital web screen to the matching fields of a HospitalWebActivity
 * and detaches them again. The constructor must run before the activity touches any bound field.
 * It looks up each of the ten views by id in the given root, throwing an exception that names the
 * field if one is missing or of another type. unbind drops the activity reference first and then
 * sets every field to null, after which the activity must not use those views.
 */
package cn.com.solvovex.mhsc.models.reservation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebView;

public class HospitalWebActivity_ViewBinding implements Unbinder {
  private HospitalWebActivity target;

  @UiThread
  public HospitalWebActivity_ViewBinding(HospitalWebActivity target, View source) {
    this.target = target;

    target.wvBankDot = Utils.findRequiredViewAsType(source, R.id.wv_bank_dot, "field 'wvBankDot'", BacchusWebView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalWebActivity target = this.target;
    // A second unbind call finds the reference already cleared and throws, rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvBankDot = null;
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.toolbar = null;
    target.rlToobar = null;
  }
}
