/*
 * Fills NewsSecActivity's four bound view fields from its layout, and unbind clears them. The
 * constructor checks each view's id and type, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewsSecActivity_ViewBinding implements Unbinder {
  private NewsSecActivity target;

  @UiThread
  public NewsSecActivity_ViewBinding(NewsSecActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so a layout change
    // shows up when the activity starts.
    target.textView_gj = Utils.findRequiredViewAsType(source, R.id.gjzc, "field 'textView_gj'", TextView.class);
    target.textView_sheng = Utils.findRequiredViewAsType(source, R.id.shengzc, "field 'textView_sheng'", TextView.class);
    target.textView_shi = Utils.findRequiredViewAsType(source, R.id.shizc, "field 'textView_shi'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSecActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.textView_gj = null;
    target.textView_sheng = null;
    target.textView_shi = null;
    target.tvTitle = null;
  }
}
