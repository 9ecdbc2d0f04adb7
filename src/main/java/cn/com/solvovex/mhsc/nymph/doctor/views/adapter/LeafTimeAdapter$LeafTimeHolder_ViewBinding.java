/*
 * Looks up the btn_time Button in a time-label item and stores it in a
 * LeafTimeAdapter.LeafTimeHolder. unbind clears it and throws if called a second time.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LeafTimeAdapter$LeafTimeHolder_ViewBinding implements Unbinder {
  private LeafTimeAdapter.LeafTimeHolder target;

  @UiThread
  public LeafTimeAdapter$LeafTimeHolder_ViewBinding(LeafTimeAdapter.LeafTimeHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming btnTime if the view is missing or is not a Button.
    target.btnTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btnTime'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafTimeAdapter.LeafTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTime = null;
  }
}
