/*
 * Connects BindCardActivity's cardEt and titleTv fields to views in the given source view and
 * hooks the bind button to onBindClick. unbind clears those references and removes the click
 * listener.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.bindcard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  private View btnBind;

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the view or it has a different type; the
    // string names the field in that error.
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'cardEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onBindClick'");
    btnBind = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so fast taps
    // do not start several bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardEt = null;
    target.titleTv = null;

    // The listener is removed so the button no longer refers to this binding or the activity.
    btnBind.setOnClickListener(null);
    btnBind = null;
  }
}
