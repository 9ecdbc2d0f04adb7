/*
 * Fills the listView and btn_confirm fields of ChoseCompanyFragment from the inflated layout by
 * id, and on unbind nulls them and drops the fragment reference.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * 单位选择
 */

public class ChoseCompanyFragment_ViewBinding implements Unbinder {
  private ChoseCompanyFragment target;

  @UiThread
  public ChoseCompanyFragment_ViewBinding(ChoseCompanyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the source view, so the layout
    // must contain both.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_company, "field 'listView'", ListView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCompanyFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btn_confirm = null;
  }
}
