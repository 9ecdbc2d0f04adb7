/*
 * Fills the root layout and two text fields of an OutpatientQueryAdapter row holder from the item
 * view by id. Each view is required and cast to its declared type, so a missing or mismatched view
 * fails with the field name. unbind nulls the three fields and clears target; a second call finds
 * target null and throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_taian_medical.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class OutpatientQueryAdapter$OutpatientHolder_ViewBinding implements Unbinder {
  private OutpatientQueryAdapter.OutpatientHolder target;

  @UiThread
  public OutpatientQueryAdapter$OutpatientHolder_ViewBinding(OutpatientQueryAdapter.OutpatientHolder target,
      View source) {
    this.target = target;

    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
    target.tv_jbmc = Utils.findRequiredViewAsType(source, R.id.tv_jbmc, "field 'tv_jbmc'", TextView.class);
    target.tv_jblb = Utils.findRequiredViewAsType(source, R.id.tv_jblb, "field 'tv_jblb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientQueryAdapter.OutpatientHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutroot = null;
    target.tv_jbmc = null;
    target.tv_jblb = null;
  }
}
