/*
 * Connects the activity's labelToolbarCenter field to the view with that id and clears it again on
 * unbind. The constructor fails if the source view lacks that id, and unbind may run only once: a
 * second call finds target null and throws.
 */
package cn.com.solvovex.mhsc_binzhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc_binzhou.R;

public class QueryPersonPayActivity_ViewBinding implements Unbinder {
  private QueryPersonPayActivity target;

  @UiThread
  public QueryPersonPayActivity_ViewBinding(QueryPersonPayActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPersonPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
  }
}
