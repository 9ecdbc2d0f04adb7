/*
 * Binds BusSearchActivity's query EditText by id from a source view, and nulls it in unbind.
 * unbind may run only once: target is cleared on the first call, and a second call throws.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.bus_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusSearchActivity_ViewBinding implements Unbinder {
  private BusSearchActivity target;

  @UiThread
  public BusSearchActivity_ViewBinding(BusSearchActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not an EditText.
    target.et_bus_query = Utils.findRequiredViewAsType(source, R.id.et_bus_query, "field 'et_bus_query'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_bus_query = null;
  }
}
