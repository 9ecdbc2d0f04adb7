/*
 * Butter Knife binding for SocketTestActivity. The constructor finds the number input and the
 * count label by id and assigns them to the activity's fields. unbind clears those fields again.
 */
package cn.com.solvovex.mhsc.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocketTestActivity_ViewBinding implements Unbinder {
  private SocketTestActivity target;

  @UiThread
  public SocketTestActivity_ViewBinding(SocketTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
    // naming the field in the message.
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'numberEt'", EditText.class);
    target.currentNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'currentNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketTestActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEt = null;
    target.currentNumberTv = null;
  }
}
