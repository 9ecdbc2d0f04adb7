/*
 * Wires the three views of a ZaoZhuangTrusteeAdapter.VH from its row view: tv_title, tv_base and
 * the nested rv_child list. The holder's constructor runs this binding before it sets a layout
 * manager on childRv, so childRv must be found here. Unbind nulls all three fields and may be
 * called only once.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZaoZhuangTrusteeAdapter$VH_ViewBinding implements Unbinder {
  private ZaoZhuangTrusteeAdapter.VH target;

  @UiThread
  public ZaoZhuangTrusteeAdapter$VH_ViewBinding(ZaoZhuangTrusteeAdapter.VH target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.baseTv = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'baseTv'", TextView.class);
    target.childRv = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'childRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaoZhuangTrusteeAdapter.VH target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.baseTv = null;
    target.childRv = null;
  }
}
