/*
 * Fills the single tvTable field of a DateTableAdapter.DateTableHolder from a cell view and clears
 * it again. unbind works once and throws if the binding was already cleared.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DateTableAdapter$DateTableHolder_ViewBinding implements Unbinder {
  private DateTableAdapter.DateTableHolder target;

  @UiThread
  public DateTableAdapter$DateTableHolder_ViewBinding(DateTableAdapter.DateTableHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout has no tv_table view or that view is not a TextView.
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTableAdapter.DateTableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTable = null;
  }
}
