/*
 * Looks up list_container and layoutLoadFail of VerticalColumnFragment by id in a source view and
 * assigns them, then clears both in unbind, which works once per instance.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class VerticalColumnFragment_ViewBinding implements Unbinder {
  private VerticalColumnFragment target;

  @UiThread
  public VerticalColumnFragment_ViewBinding(VerticalColumnFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the quoted field in the
    // message.
    target.list_container = Utils.findRequiredViewAsType(source, R.id.list_verticalsegment, "field 'list_container'", PullToRefreshListView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalColumnFragment target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views, so the fragment keeps no reference after its view is destroyed.
    target.list_container = null;
    target.layoutLoadFail = null;
  }
}
