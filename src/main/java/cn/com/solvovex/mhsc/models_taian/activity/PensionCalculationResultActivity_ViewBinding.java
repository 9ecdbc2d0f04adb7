/*
 * Binds the toolbar title, result list and register button of PensionCalculationResultActivity by
 * resource id when ButterKnife.bind(this) runs, and sets them to null again in unbind.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PensionCalculationResultActivity_ViewBinding implements Unbinder {
  private PensionCalculationResultActivity target;

  @UiThread
  public PensionCalculationResultActivity_ViewBinding(PensionCalculationResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view has another class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'recyclerView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_go_register, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionCalculationResultActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.button = null;
  }
}
