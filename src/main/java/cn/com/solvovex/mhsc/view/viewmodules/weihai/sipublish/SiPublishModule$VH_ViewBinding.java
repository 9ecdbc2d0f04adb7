/*
 * Links the three views of SiPublishModule.VH (the list, the more link and the name label) to the
 * module layout, and clears them in unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiPublishModule$VH_ViewBinding implements Unbinder {
  private SiPublishModule.VH target;

  @UiThread
  public SiPublishModule$VH_ViewBinding(SiPublishModule.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw at the null check.
    SiPublishModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.moreTv = null;
    target.nameTv = null;
  }
}
