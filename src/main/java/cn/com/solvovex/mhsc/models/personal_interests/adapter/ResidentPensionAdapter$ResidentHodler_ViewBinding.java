/*
 * Fills a resident-pension row holder's fields from a row view: the date and cost texts, the
 * breakdown container, the check-detail link and two divider views. Each lookup is required, and
 * all but `diver` are also type-checked. `unbind()` clears the fields and throws if called a
 * second time.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.DiverView;

public class ResidentPensionAdapter$ResidentHodler_ViewBinding implements Unbinder {
  private ResidentPensionAdapter.ResidentHodler target;

  @UiThread
  public ResidentPensionAdapter$ResidentHodler_ViewBinding(
      ResidentPensionAdapter.ResidentHodler target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check_detail, "field 'llCheck'", LinearLayout.class);
    // `diver` is looked up without a type check because the field is a plain `View`; the other
    // divider is cast to `DiverView`.
    target.diver = Utils.findRequiredView(source, R.id.view_divider, "field 'diver'");
    target.diverView = Utils.findRequiredViewAsType(source, R.id.view_diver, "field 'diverView'", DiverView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentPensionAdapter.ResidentHodler target = this.target;
    // The null check relies on the nulling just below, so the second `unbind()` call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llContainer = null;
    target.tvCost = null;
    target.llCheck = null;
    target.diver = null;
    target.diverView = null;
  }
}
