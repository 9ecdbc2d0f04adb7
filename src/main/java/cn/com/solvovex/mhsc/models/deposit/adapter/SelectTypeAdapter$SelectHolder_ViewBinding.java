/*
 * Wires the tv_type and tv_label text views of an inflated row into SelectTypeAdapter.SelectHolder
 * and clears both on unbind. Each lookup throws if the layout lacks the id or the view is not a
 * TextView.
 */
package cn.com.solvovex.mhsc.models.deposit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectTypeAdapter$SelectHolder_ViewBinding implements Unbinder {
  private SelectTypeAdapter.SelectHolder target;

  @UiThread
  public SelectTypeAdapter$SelectHolder_ViewBinding(SelectTypeAdapter.SelectHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeAdapter.SelectHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvLabel = null;
  }
}
