/*
 * Fills a row holder's tv_name and tv_number from the row's view by id, and clears both fields on
 * unbind. Each lookup throws if the row layout lacks the id or holds a different view type.
 */
package cn.com.solvovex.mhsc.models_zibo.transfer_treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TransferTreatmentAdapter$VH_ViewBinding implements Unbinder {
  private TransferTreatmentAdapter.VH target;

  @UiThread
  public TransferTreatmentAdapter$VH_ViewBinding(TransferTreatmentAdapter.VH target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferTreatmentAdapter.VH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_number = null;
  }
}
