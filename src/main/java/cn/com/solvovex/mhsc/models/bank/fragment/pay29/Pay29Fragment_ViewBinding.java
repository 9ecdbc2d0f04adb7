/*
 * Assigns the four bound views of Pay29Fragment from the inflated layout and clears them again on
 * unbind.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.pay29;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class Pay29Fragment_ViewBinding implements Unbinder {
  private Pay29Fragment target;

  @UiThread
  public Pay29Fragment_ViewBinding(Pay29Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so layout and fields must match.
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_id_number = Utils.findRequiredViewAsType(source, R.id.txt_id_number, "field 'txt_id_number'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pay29Fragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; after this the fragment must not touch them.
    target.btn_pay = null;
    target.txt_name = null;
    target.txt_id_number = null;
    target.txt_money = null;
  }
}
