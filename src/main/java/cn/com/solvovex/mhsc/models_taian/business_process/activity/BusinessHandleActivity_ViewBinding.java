/*
 * Wires BusinessHandleActivity's view fields and click handlers to views found under a given root
 * view, and undoes that wiring through unbind. The constructor looks up each view by resource id
 * and casts it into the matching activity field. For the delete, back and submit views it also
 * keeps the view in a field and attaches a debouncing click listener that forwards to the
 * activity's handler. unbind may run only once: it clears the activity fields, detaches those
 * three listeners and drops the held views.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessHandleActivity_ViewBinding implements Unbinder {
  private BusinessHandleActivity target;

  /**
   * Held only so unbind can detach this view's click listener; backView and submitView are kept
   * for the same reason.
   */
  private View deleteView;

  private View backView;

  private View submitView;

  @UiThread
  public BusinessHandleActivity_ViewBinding(final BusinessHandleActivity target, View source) {
    this.target = target;

    View view;
    // The view with id iv_toolbar_news serves as the delete button. findRequiredView throws if the
    // layout lacks this id, and the error names the field and method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_news, "field 'ivDelete' and method 'onDeleteClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_toolbar_news, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener keeps a rapid double tap from calling onDeleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessHandleActivity target = this.target;
    // A second call throws here instead of reaching the views that the first call already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llParent = null;
    target.btnSubmit = null;

    // Each listener is removed before its view is dropped, because the anonymous listener captures
    // the activity and would otherwise keep a reference to it from the view.
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
