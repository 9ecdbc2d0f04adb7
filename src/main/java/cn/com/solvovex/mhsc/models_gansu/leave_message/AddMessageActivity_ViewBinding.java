/*
 * Binds the title view, three input fields and the picture view of an `AddMessageActivity`. It
 * also wires the submit button to `submit()`. Every view is looked up by id and must exist with
 * the expected type. `unbind` nulls the fields, detaches the click listener and drops the button
 * reference.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.weex_support.widget.SimplePictureView;

public class AddMessageActivity_ViewBinding implements Unbinder {
  private AddMessageActivity target;

  /**
   * Kept so that `unbind` can remove the click listener it set.
   */
  private View submitView;

  @UiThread
  public AddMessageActivity_ViewBinding(final AddMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.svImg = Utils.findRequiredViewAsType(source, R.id.sv_img, "field 'svImg'", SimplePictureView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    // A debouncing listener, so rapid repeat taps do not call `submit()` again while one click is
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` first makes any later `unbind` throw.
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.etPhone = null;
    target.svImg = null;

    // Removes the listener so that the button no longer holds the `target` activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
