/*
 * Binds the three text views of CertificationRuningZaoZhuangFragment and routes clicks on
 * btn_front and btn_back to onFrontBtnClick and onBackBtnClick. The two button views are kept in
 * fields so that unbind can remove their listeners, after which target and all bound fields are
 * null.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationRuningZaoZhuangFragment_ViewBinding implements Unbinder {
  private CertificationRuningZaoZhuangFragment target;

  private View btnBackView;

  private View btnFrontView;

  @UiThread
  public CertificationRuningZaoZhuangFragment_ViewBinding(final CertificationRuningZaoZhuangFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_front, "method 'onFrontBtnClick'");
    btnFrontView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a task it posts to the
    // main thread has run, so a quick double tap starts one capture rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrontBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationRuningZaoZhuangFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.labelToolbarCenter = null;
    target.tvCancel = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    btnFrontView.setOnClickListener(null);
    btnFrontView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
