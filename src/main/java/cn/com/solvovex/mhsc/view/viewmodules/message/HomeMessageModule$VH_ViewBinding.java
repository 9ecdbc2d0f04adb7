/*
 * Connects HomeMessageModule.VH to its layout by finding the message RecyclerView and the name
 * TextView by id in the source view. unbind clears both fields and drops the target. After that, a
 * further unbind throws.
 */
package cn.com.solvovex.mhsc.view.viewmodules.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HomeMessageModule$VH_ViewBinding implements Unbinder {
  private HomeMessageModule.VH target;

  @UiThread
  public HomeMessageModule$VH_ViewBinding(HomeMessageModule.VH target, View source) {
    this.target = target;

    // Lookups fail with the quoted field name when the id is missing or the view is of another
    // type.
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind throw above.
    this.target = null;

    target.rv_message = null;
    target.tv_name = null;
  }
}
