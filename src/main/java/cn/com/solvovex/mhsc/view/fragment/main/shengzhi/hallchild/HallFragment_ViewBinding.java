/*
 * Connects HallFragment's two view fields to the views with ids rv_fun and layout_container inside
 * the given root view. Later, unbind nulls both fields so the fragment stops holding those views.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.hallchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HallFragment_ViewBinding implements Unbinder {
  private HallFragment target;

  @UiThread
  public HallFragment_ViewBinding(HallFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
    target.funRv = Utils.findRequiredViewAsType(source, R.id.rv_fun, "field 'funRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallFragment target = this.target;
    // The first unbind clears target, so any second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.funRv = null;
  }
}
