/*
 * Connects JnRetireCalcResultActivity's view fields to views under a given root and releases them
 * again later. The constructor resolves all 13 ids into their fields, including the toolbar back
 * ImageView, and unbind sets each field back to null. Each binding can be unbound only once; a
 * second unbind throws instead of running silently.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JnRetireCalcResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means this binding was already
   * released.
   */
  private JnRetireCalcResultActivity target;

  @UiThread
  public JnRetireCalcResultActivity_ViewBinding(JnRetireCalcResultActivity target, View source) {
    this.target = target;

    // Each lookup throws as soon as an id is missing from source or the view is not of the
    // requested type. The quoted field name identifies which binding failed.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tvCjgzsj = Utils.findRequiredViewAsType(source, R.id.tv_cjgzsj, "field 'tvCjgzsj'", TextView.class);
    target.tvJfnx = Utils.findRequiredViewAsType(source, R.id.tv_jfnx, "field 'tvJfnx'", TextView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // ivBack is the only field here requested as an ImageView rather than a TextView, so changing
    // its widget type in the layout breaks this lookup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvResultTxhdy = Utils.findRequiredViewAsType(source, R.id.tv_result_txhdy, "field 'tvResultTxhdy'", TextView.class);
    target.tvResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_result_money, "field 'tvResultMoney'", TextView.class);
    target.tvNjsyljsj = Utils.findRequiredViewAsType(source, R.id.tv_njsyljsj, "field 'tvNjsyljsj'", TextView.class);
    target.tvJsyljnl = Utils.findRequiredViewAsType(source, R.id.tv_jsyljnl, "field 'tvJsyljnl'", TextView.class);
    target.tvJnys = Utils.findRequiredViewAsType(source, R.id.tv_jnys, "field 'tvJnys'", TextView.class);
    target.tvJnje = Utils.findRequiredViewAsType(source, R.id.tv_jnje, "field 'tvJnje'", TextView.class);
    target.tvGjfje = Utils.findRequiredViewAsType(source, R.id.tv_gjfje, "field 'tvGjfje'", TextView.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JnRetireCalcResultActivity target = this.target;
    // This check turns a repeated unbind into an IllegalStateException instead of silently nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the views is what makes the next unbind call reach the
    // check above.
    this.target = null;

    // From here on, the activity's view fields are null, so nothing may use them after unbind.
    target.titleTv = null;
    target.tvCjgzsj = null;
    target.tvJfnx = null;
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.tvResultTxhdy = null;
    target.tvResultMoney = null;
    target.tvNjsyljsj = null;
    target.tvJsyljnl = null;
    target.tvJnys = null;
    target.tvJnje = null;
    target.tvGjfje = null;
    target.tvTsxx = null;
  }
}
