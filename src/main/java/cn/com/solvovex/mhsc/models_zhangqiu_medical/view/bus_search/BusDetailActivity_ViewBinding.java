/*
 * Finds BusDetailActivity's three TextView fields by id in a source view and assigns them. unbind
 * nulls them again, and it may run only once, because target is cleared on the first call and a
 * second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.bus_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private BusDetailActivity target;

  @UiThread
  public BusDetailActivity_ViewBinding(BusDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
    target.label_toolbar_center = null;
  }
}
