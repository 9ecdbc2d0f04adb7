/*
 * Fills the indicator, rootDepartTv and ivArrow fields of a RootDepartAdapter.VH from a row view
 * and clears them again on unbind. Calling unbind twice throws.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RootDepartAdapter$VH_ViewBinding implements Unbinder {
  private RootDepartAdapter.VH target;

  @UiThread
  public RootDepartAdapter$VH_ViewBinding(RootDepartAdapter.VH target, View source) {
    this.target = target;

    // indicator is looked up without a type check because the field is a plain View. The other two
    // lookups are checked against TextView and ImageView.
    target.indicator = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicator'");
    target.rootDepartTv = Utils.findRequiredViewAsType(source, R.id.txt_root_department, "field 'rootDepartTv'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootDepartAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.rootDepartTv = null;
    target.ivArrow = null;
  }
}
