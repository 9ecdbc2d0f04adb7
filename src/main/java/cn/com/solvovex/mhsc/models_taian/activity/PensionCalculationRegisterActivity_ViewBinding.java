/*
 * Binds the six @BindView fields of PensionCalculationRegisterActivity to views found by resource
 * id when ButterKnife.bind(this) runs in onCreate, and sets them to null again in unbind.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PensionCalculationRegisterActivity_ViewBinding implements Unbinder {
  private PensionCalculationRegisterActivity target;

  @UiThread
  public PensionCalculationRegisterActivity_ViewBinding(PensionCalculationRegisterActivity target,
      View source) {
    this.target = target;

    // The EditText fields et_yhzh and et_lxfs come from the ids tv_yhzh and tv_lxfs. Each lookup
    // throws, naming the field, if its id is missing or the view is not of the requested class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleView'", TextView.class);
    target.layout_select = Utils.findRequiredViewAsType(source, R.id.layout_select_dfjg, "field 'layout_select'", RelativeLayout.class);
    target.tvDfjg = Utils.findRequiredViewAsType(source, R.id.tv_dfjg, "field 'tvDfjg'", TextView.class);
    target.et_yhzh = Utils.findRequiredViewAsType(source, R.id.tv_yhzh, "field 'et_yhzh'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'et_lxfs'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.submit, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionCalculationRegisterActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.layout_select = null;
    target.tvDfjg = null;
    target.et_yhzh = null;
    target.et_lxfs = null;
    target.button = null;
  }
}
