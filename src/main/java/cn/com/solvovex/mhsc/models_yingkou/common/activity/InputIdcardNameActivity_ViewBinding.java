/*
 * Looks up the toolbar title, ID-card field, name field and next button of an
 * InputIdcardNameActivity in the given root view and stores them in its fields. It also routes
 * clicks on the next button and the back view to onNextClick and onBackClick. unbind undoes both
 * steps and may run only once.
 */
package cn.com.solvovex.mhsc.models_yingkou.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InputIdcardNameActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private InputIdcardNameActivity target;

  /**
   * Kept so that unbind can detach the click listener. The button field on the activity is cleared
   * first and cannot be used for that.
   */
  private View btnNextView;

  private View ivBackView;

  @UiThread
  public InputIdcardNameActivity_ViewBinding(InputIdcardNameActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // One lookup serves both the button field and its click handler. The description string names
    // both so that a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The back view is used only for its click, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputIdcardNameActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etIdcard = null;
    target.etName = null;
    target.btnNext = null;

    // Removing the listeners means clicks on views that outlive this binding no longer call into
    // the released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
