/*
 * Connects the five @BindView fields of TaxConfirmBillAndPayFragment to the views of an inflated
 * layout and clears them again. The constructor looks each one up by id and type in source, and
 * unbind nulls them and drops the fragment reference, so unbind works only once.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaxConfirmBillAndPayFragment_ViewBinding implements Unbinder {
  private TaxConfirmBillAndPayFragment target;

  @UiThread
  public TaxConfirmBillAndPayFragment_ViewBinding(TaxConfirmBillAndPayFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
    target.btn_confirm_and_pay = Utils.findRequiredViewAsType(source, R.id.btn_confirm_and_pay, "field 'btn_confirm_and_pay'", Button.class);
    target.rv_pay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rv_pay'", RecyclerView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxConfirmBillAndPayFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home = null;
    target.btn_confirm_and_pay = null;
    target.rv_pay = null;
    target.label_toolbar_center = null;
    target.ivCancle = null;
  }
}
