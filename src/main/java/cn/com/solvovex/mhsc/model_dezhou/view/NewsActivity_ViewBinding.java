/*
 * Fills NewsActivity's three bound view fields from its layout, and unbind clears them. One
 * binding can be unbound only once.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, at bind time.
    target.textView_zw = Utils.findRequiredViewAsType(source, R.id.zwzx, "field 'textView_zw'", TextView.class);
    target.textView_zc = Utils.findRequiredViewAsType(source, R.id.zccx, "field 'textView_zc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.textView_zw = null;
    target.textView_zc = null;
    target.tvTitle = null;
  }
}
