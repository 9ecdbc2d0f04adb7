/*
 * Binds the toolbar icon of a `LeaveMessageListActivity` to its `ivRight` field and to its
 * `addMessage()` click handler. `unbind` clears the field and the listener. The icon must exist in
 * `source` as an `ImageView`, or binding fails.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LeaveMessageListActivity_ViewBinding implements Unbinder {
  private LeaveMessageListActivity target;

  private View addMessageView;

  @UiThread
  public LeaveMessageListActivity_ViewBinding(final LeaveMessageListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_news, "field 'ivRight' and method 'addMessage'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_news, "field 'ivRight'", ImageView.class);
    addMessageView = view;
    // The debouncing listener drops quick repeat taps, which would otherwise start the add screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;

    // Detaches the listener so that the view stops referring to the activity.
    addMessageView.setOnClickListener(null);
    addMessageView = null;
  }
}
