/*
 * Binds ChoiceGradeFragment's four view fields from an inflated layout and clears them again in
 * unbind. The constructor looks up each id in source and assigns it to the matching field.
 * findRequiredViewAsType fails if a view is absent or of another type, and names the field in its
 * message. Each binding can be unbound once.
 */
package cn.com.solvovex.mhsc.view.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoiceGradeFragment_ViewBinding implements Unbinder {
  private ChoiceGradeFragment target;

  @UiThread
  public ChoiceGradeFragment_ViewBinding(ChoiceGradeFragment target, View source) {
    this.target = target;

    target.nameLabelTxt = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'nameLabelTxt'", TextView.class);
    target.sndjfLabelTxt = Utils.findRequiredViewAsType(source, R.id.tv_label_sndjf, "field 'sndjfLabelTxt'", TextView.class);
    target.hintContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'hintContentTxt'", TextView.class);
    target.goNextBtn = Utils.findRequiredViewAsType(source, R.id.btn_goNext, "field 'goNextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceGradeFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind fails fast
    // instead of running again.
    this.target = null;

    target.nameLabelTxt = null;
    target.sndjfLabelTxt = null;
    target.hintContentTxt = null;
    target.goNextBtn = null;
  }
}
