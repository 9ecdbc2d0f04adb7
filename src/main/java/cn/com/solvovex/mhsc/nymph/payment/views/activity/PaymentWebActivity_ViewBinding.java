/*
 * Wires PaymentWebActivity's annotated view fields to the views in a layout and clears them again.
 * The constructor finds each id under the given source view and assigns it to the target's field
 * of the same name. unbind sets each field back to null and then refuses any second call.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentWebActivity_ViewBinding implements Unbinder {
  private PaymentWebActivity target;

  @UiThread
  public PaymentWebActivity_ViewBinding(PaymentWebActivity target, View source) {
    // The target is stored so that unbind clears the fields on this same activity.
    this.target = target;

    // Each lookup is required: if an id is absent from the layout or its view has a different
    // type, the exception names the quoted field.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView has to be bound here before onCreate configures it and loads the page.
    target.wvHomePage = Utils.findRequiredViewAsType(source, R.id.wv_home_page, "field 'wvHomePage'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWebActivity target = this.target;
    // The target becomes null after the first unbind, so a repeated call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.toolbar = null;
    target.wvHomePage = null;
  }
}
