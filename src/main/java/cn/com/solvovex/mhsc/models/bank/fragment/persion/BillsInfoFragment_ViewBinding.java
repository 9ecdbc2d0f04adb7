/*
 * Assigns the seven bound text views of BillsInfoFragment from the inflated layout and releases
 * them on unbind.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BillsInfoFragment_ViewBinding implements Unbinder {
  private BillsInfoFragment target;

  @UiThread
  public BillsInfoFragment_ViewBinding(BillsInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from fragment_bills_info or the view is not a
    // TextView, so binding fails at once rather than later at setText.
    target.txt_ddh = Utils.findRequiredViewAsType(source, R.id.txt_ddh, "field 'txt_ddh'", TextView.class);
    target.txt_zje = Utils.findRequiredViewAsType(source, R.id.txt_zje, "field 'txt_zje'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_jfnd = Utils.findRequiredViewAsType(source, R.id.txt_jfnd, "field 'txt_jfnd'", TextView.class);
    target.txt_jysj = Utils.findRequiredViewAsType(source, R.id.txt_jysj, "field 'txt_jysj'", TextView.class);
    target.txt_ddzt = Utils.findRequiredViewAsType(source, R.id.txt_ddzt, "field 'txt_ddzt'", TextView.class);
    target.txt_jfrylb = Utils.findRequiredViewAsType(source, R.id.txt_jfrylb, "field 'txt_jfrylb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsInfoFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above without
    // touching the fragment.
    this.target = null;

    // After these assignments any later setText call from a pending request callback would meet
    // null fields.
    target.txt_ddh = null;
    target.txt_zje = null;
    target.txt_name = null;
    target.txt_jfnd = null;
    target.txt_jysj = null;
    target.txt_ddzt = null;
    target.txt_jfrylb = null;
  }
}
