/*
 * Connects the four view fields of NewEditionMessageAdapter.VH to child views of one row and later
 * clears them. The constructor looks up each id inside the source view and assigns the result to
 * the holder. unbind nulls those same fields and drops the stored target, so each binding can be
 * released once.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewEditionMessageAdapter$VH_ViewBinding implements Unbinder {
  private NewEditionMessageAdapter.VH target;

  @UiThread
  public NewEditionMessageAdapter$VH_ViewBinding(NewEditionMessageAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row has no view with this id
    // or the view is not of the requested type.
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_message_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tv_message_content'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditionMessageAdapter.VH target = this.target;
    // A second call finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_message = null;
    target.tv_message_title = null;
    target.tv_message_content = null;
    target.tv_message_time = null;
  }
}
