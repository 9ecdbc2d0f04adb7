/*
 * Wires a TrusteeSelectZiboAdapter.VH to the tv_label and tv_type TextViews of its row and clears
 * them on unbind. The adapter inflates item_select_type for VH, the same layout
 * TrusteeSelectTypeAdapter binds by these ids. A missing id throws, and a second unbind throws
 * too.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeSelectZiboAdapter$VH_ViewBinding implements Unbinder {
  private TrusteeSelectZiboAdapter.VH target;

  @UiThread
  public TrusteeSelectZiboAdapter$VH_ViewBinding(TrusteeSelectZiboAdapter.VH target, View source) {
    this.target = target;

    target.labelTv = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'labelTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeSelectZiboAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.typeTv = null;
  }
}
