/*
 * Connects the icon, title and content fields of a RemindAdapter.VH to views found by id under a
 * row view, and clears them in unbind. Any missing id or wrong view type makes the constructor
 * throw through Utils.findRequiredViewAsType.
 */
package cn.com.solvovex.mhsc.view.viewmodules.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RemindAdapter$VH_ViewBinding implements Unbinder {
  private RemindAdapter.VH target;

  @UiThread
  public RemindAdapter$VH_ViewBinding(RemindAdapter.VH target, View source) {
    this.target = target;

    target.iv_remind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'iv_remind'", ImageView.class);
    target.tv_remind_title = Utils.findRequiredViewAsType(source, R.id.tv_remind_title, "field 'tv_remind_title'", TextView.class);
    target.tv_remind_content = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tv_remind_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindAdapter.VH target = this.target;
    // Dropping the target first makes a second unbind throw, rather than nulling the three fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_remind = null;
    target.tv_remind_title = null;
    target.tv_remind_content = null;
  }
}
