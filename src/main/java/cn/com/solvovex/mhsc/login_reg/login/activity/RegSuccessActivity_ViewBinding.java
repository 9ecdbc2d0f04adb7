/*
 * Binds seven RegSuccessActivity views and two click handlers from the layout: iv_cancel calls
 * onBackPressed and tv_learn_more calls onLearnMoreClick. The two clicked views are kept so that
 * unbind can detach their listeners along with the field references. unbind may run only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegSuccessActivity_ViewBinding implements Unbinder {
  private RegSuccessActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View viewCancel;

  private View viewLearnMore;

  @UiThread
  public RegSuccessActivity_ViewBinding(final RegSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
    target.zhichiLl = Utils.findRequiredViewAsType(source, R.id.ll_zhichi, "field 'zhichiLl'", LinearLayout.class);
    target.zhuceTv = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'zhuceTv'", TextView.class);
    target.liaojieLl = Utils.findRequiredViewAsType(source, R.id.ll_liaojie, "field 'liaojieLl'", LinearLayout.class);
    target.netLl = Utils.findRequiredViewAsType(source, R.id.ll_net, "field 'netLl'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The description names the bound method, so a missing view reports which handler could not be
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onBackPressed'");
    viewCancel = view;
    // DebouncingOnClickListener suppresses quick repeated clicks, so a double tap calls
    // onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "method 'onLearnMoreClick'");
    viewLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegSuccessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.yearTv = null;
    target.zhichiLl = null;
    target.zhuceTv = null;
    target.liaojieLl = null;
    target.netLl = null;
    target.tvInfo = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewLearnMore.setOnClickListener(null);
    viewLearnMore = null;
  }
}
