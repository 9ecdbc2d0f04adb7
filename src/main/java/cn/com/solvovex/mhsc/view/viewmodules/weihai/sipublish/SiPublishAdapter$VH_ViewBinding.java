/*
 * Attaches the single title view of SiPublishAdapter.VH to its row layout and detaches it again in
 * unbind; a second unbind call throws because target is already null.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiPublishAdapter$VH_ViewBinding implements Unbinder {
  private SiPublishAdapter.VH target;

  @UiThread
  public SiPublishAdapter$VH_ViewBinding(SiPublishAdapter.VH target, View source) {
    this.target = target;

    // Throws if tv_title is absent from the item layout or isn't a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiPublishAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
