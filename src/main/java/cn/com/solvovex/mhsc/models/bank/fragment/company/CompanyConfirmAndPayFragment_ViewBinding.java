/*
 * Binds the five view fields of CompanyConfirmAndPayFragment from an inflated layout and clears
 * them again on unbind. The constructor looks each view up by id and casts it to its field type.
 * unbind nulls the same five fields and works once per binding.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CompanyConfirmAndPayFragment_ViewBinding implements Unbinder {
  private CompanyConfirmAndPayFragment target;

  @UiThread
  public CompanyConfirmAndPayFragment_ViewBinding(CompanyConfirmAndPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all five views.
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_details, "field 'listView'", ListView.class);
    target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.txt_company_id = Utils.findRequiredViewAsType(source, R.id.txt_company_id, "field 'txt_company_id'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyConfirmAndPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.btn_pay = null;
    target.listView = null;
    target.txt_company_name = null;
    target.txt_company_id = null;
    target.txt_money = null;
  }
}
