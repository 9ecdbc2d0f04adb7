/*
 * Connects CommitmentActivity's four bound view fields to views in its layout and releases them
 * again. The constructor fills each field from the source view, and unbind nulls them and may run
 * only once per binding.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CommitmentActivity_ViewBinding implements Unbinder {
  private CommitmentActivity target;

  @UiThread
  public CommitmentActivity_ViewBinding(CommitmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textView'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textViewTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitmentActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.btnNext = null;
    target.textView = null;
    target.textViewTitle = null;
    target.title = null;
  }
}
