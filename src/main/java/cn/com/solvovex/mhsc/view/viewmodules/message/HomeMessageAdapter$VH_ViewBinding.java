/*
 * Connects HomeMessageAdapter.VH to one message row. The constructor finds the icon ImageView and
 * the title, content and time TextViews by id in the row view and stores them on the target.
 * unbind nulls all four fields and the target, so one instance unbinds once. A second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.viewmodules.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HomeMessageAdapter$VH_ViewBinding implements Unbinder {
  private HomeMessageAdapter.VH target;

  @UiThread
  public HomeMessageAdapter$VH_ViewBinding(HomeMessageAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the row layout or the
    // view has a different type.
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_message_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tv_message_content'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing makes any repeated unbind reach the exception above.
    this.target = null;

    target.iv_message = null;
    target.tv_message_title = null;
    target.tv_message_content = null;
    target.tv_message_time = null;
  }
}
