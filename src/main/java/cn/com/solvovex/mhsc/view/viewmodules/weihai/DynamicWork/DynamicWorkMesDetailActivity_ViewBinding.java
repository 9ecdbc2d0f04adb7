/*
 * Looks up the detail activity's toolbar title and message views by id and sets both back to null
 * on unbind; a second unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DynamicWorkMesDetailActivity_ViewBinding implements Unbinder {
  private DynamicWorkMesDetailActivity target;

  @UiThread
  public DynamicWorkMesDetailActivity_ViewBinding(DynamicWorkMesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.tv_mes_detail = Utils.findRequiredViewAsType(source, R.id.tv_mes_detail, "field 'tv_mes_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicWorkMesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind take the throwing branch above.
    this.target = null;

    target.tv_title = null;
    target.tv_mes_detail = null;
  }
}
