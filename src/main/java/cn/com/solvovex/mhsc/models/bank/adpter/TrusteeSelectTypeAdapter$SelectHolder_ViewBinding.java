/*
 * Wires a TrusteeSelectTypeAdapter.SelectHolder to the tv_type and tv_label TextViews of its row
 * and clears them on unbind. Each lookup throws if its id is missing, naming the field. unbind
 * throws on a second call because the first call cleared the target.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeSelectTypeAdapter$SelectHolder_ViewBinding implements Unbinder {
  private TrusteeSelectTypeAdapter.SelectHolder target;

  @UiThread
  public TrusteeSelectTypeAdapter$SelectHolder_ViewBinding(TrusteeSelectTypeAdapter.SelectHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeSelectTypeAdapter.SelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvLabel = null;
  }
}
