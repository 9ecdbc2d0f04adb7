/*
 * Wires a TrusteeSelectZiboAdapter.YLVH to the two LinearLayouts and three TextViews of its row
 * and clears all five on unbind. The containers are bound as LinearLayout so the adapter can hide
 * the whole header block and set the selected state on the whole option block, not just one text.
 * Lookups throw when an id or type does not match, naming the field; unbind throws if called a
 * second time.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeSelectZiboAdapter$YLVH_ViewBinding implements Unbinder {
  private TrusteeSelectZiboAdapter.YLVH target;

  @UiThread
  public TrusteeSelectZiboAdapter$YLVH_ViewBinding(TrusteeSelectZiboAdapter.YLVH target,
      View source) {
    this.target = target;

    target.labelLl = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'labelLl'", LinearLayout.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'typeLl'", LinearLayout.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'labelTv'", TextView.class);
    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'ratioTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeSelectZiboAdapter.YLVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelLl = null;
    target.typeLl = null;
    target.labelTv = null;
    target.ratioTv = null;
    target.moneyTv = null;
  }
}
