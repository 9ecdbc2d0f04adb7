/*
 * Fills JobFragment's four section containers, toolbar and message icon from a root view, and
 * clears them again on unbind. A lookup throws when an id is missing or has the wrong type. unbind
 * throws if called twice, because it nulls the stored target first.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  @UiThread
  public JobFragment_ViewBinding(JobFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when a lookup fails.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
    target.containerLayoutSecond = Utils.findRequiredViewAsType(source, R.id.layout_container_second, "field 'containerLayoutSecond'", LinearLayout.class);
    target.containerLayoutThird = Utils.findRequiredViewAsType(source, R.id.layout_container_third, "field 'containerLayoutThird'", LinearLayout.class);
    target.containerLayoutFourth = Utils.findRequiredViewAsType(source, R.id.layout_container_fourth, "field 'containerLayoutFourth'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'msgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    // This guard turns a double unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, this binding holds no reference to the fragment.
    this.target = null;

    target.containerLayout = null;
    target.containerLayoutSecond = null;
    target.containerLayoutThird = null;
    target.containerLayoutFourth = null;
    target.toolbar = null;
    target.msgIv = null;
  }
}
