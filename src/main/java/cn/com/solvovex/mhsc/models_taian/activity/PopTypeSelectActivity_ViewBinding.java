/*
 * Wires PopTypeSelectActivity's listView field to the required ListView found by id under the
 * given root view. unbind nulls that field and may run only once.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PopTypeSelectActivity_ViewBinding implements Unbinder {
  private PopTypeSelectActivity target;

  @UiThread
  public PopTypeSelectActivity_ViewBinding(PopTypeSelectActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTypeSelectActivity target = this.target;
    // target is cleared before the field, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
