/*
 * Looks up the eleven TextViews of FeeInfoActivity by id in the given root view and stores them in
 * the activity's fields; unbind later nulls the same fields. The constructor must run after the
 * layout is inflated, and unbind may be called only once.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FeeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the marker that the bindings
   * were already cleared.
   */
  private FeeInfoActivity target;

  @UiThread
  public FeeInfoActivity_ViewBinding(FeeInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent from source or the view is not a TextView,
    // so the layout must contain every id below.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.txt_zje = Utils.findRequiredViewAsType(source, R.id.txt_zje, "field 'txt_zje'", TextView.class);
    target.txtGrjf = Utils.findRequiredViewAsType(source, R.id.txt_grjf, "field 'txtGrjf'", TextView.class);
    target.txtJtbz = Utils.findRequiredViewAsType(source, R.id.txt_jtbz, "field 'txtJtbz'", TextView.class);
    target.txtQxczbt = Utils.findRequiredViewAsType(source, R.id.txt_qxczbt, "field 'txtQxczbt'", TextView.class);
    target.txtQxdbbt = Utils.findRequiredViewAsType(source, R.id.txt_qxdbbt, "field 'txtQxdbbt'", TextView.class);
    target.txtSzczbt = Utils.findRequiredViewAsType(source, R.id.txt_szczbt, "field 'txtSzczbt'", TextView.class);
    target.txtBzdgrjn = Utils.findRequiredViewAsType(source, R.id.txt_bzdgrjn, "field 'txtBzdgrjn'", TextView.class);
    target.txtBzdjtbz = Utils.findRequiredViewAsType(source, R.id.txt_bzdjtbz, "field 'txtBzdjtbz'", TextView.class);
    target.txtBzdqxbt = Utils.findRequiredViewAsType(source, R.id.txt_bzdqxbt, "field 'txtBzdqxbt'", TextView.class);
    target.txtBzdqdjbt = Utils.findRequiredViewAsType(source, R.id.txt_bzdqdjbt, "field 'txtBzdqdjbt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call reaches the throw above instead of nulling
    // the fields twice.
    this.target = null;

    target.labelToolbarCenter = null;
    target.txt_zje = null;
    target.txtGrjf = null;
    target.txtJtbz = null;
    target.txtQxczbt = null;
    target.txtQxdbbt = null;
    target.txtSzczbt = null;
    target.txtBzdgrjn = null;
    target.txtBzdjtbz = null;
    target.txtBzdqxbt = null;
    target.txtBzdqdjbt = null;
  }
}
