/*
 * Connects NewEditionMessageActivity's title and message-list fields to their views in the given
 * source. unbind clears those fields again.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewEditionMessageActivity_ViewBinding implements Unbinder {
  private NewEditionMessageActivity target;

  @UiThread
  public NewEditionMessageActivity_ViewBinding(NewEditionMessageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'title'", TextView.class);
    target.rv_new_message = Utils.findRequiredViewAsType(source, R.id.rv_new_message, "field 'rv_new_message'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditionMessageActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv_new_message = null;
  }
}
