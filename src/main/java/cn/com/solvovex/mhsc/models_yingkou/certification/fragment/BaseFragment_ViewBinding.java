/*
 * Binds the toolbar title and the back and go-home buttons shared by every certification fragment,
 * and removes them on unbind. Subclass bindings call this constructor first and then bind their
 * own views. Their unbind clears their own fields first and ends with a call to this one.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View viewBack;

  private View viewGoHome;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    // Only a click handler is attached for iv_back here; subclasses may also bind it to a field,
    // as the upload binding does.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Every subclass layout must contain btn_certification_goback, or the lookup throws during
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_certification_goback, "method 'onGoHomeClick'");
    viewGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // The guard makes a repeated unbind fail loudly rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
  }
}
