/*
 * Adds the tip text field and the recertify click handler on top of the shared fragment bindings.
 * Unbind clears these extras before delegating to the base unbind.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FailFragment target;

  private View viewRetry;

  @UiThread
  public FailFragment_ViewBinding(final FailFragment target, View source) {
    // The base constructor runs first and binds the title, back and go-home views shared with the
    // other fragments.
    super(target, source);

    // A separate typed target is kept because the base class's target field is private and typed
    // as BaseFragment.
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_certification_recert, "method 'onRetryClick'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    FailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;

    // The base unbind runs last; a second call already throws above, before the base guard is
    // reached.
    super.unbind();
  }
}
