/*
 * Binds the nine TextViews of a GiveHistoryItem3709.VH row by id and clears them in unbind. Every
 * id must exist in R.layout.item_resident_retirement_give_3709, or the constructor throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GiveHistoryItem3709$VH_ViewBinding implements Unbinder {
  private GiveHistoryItem3709.VH target;

  @UiThread
  public GiveHistoryItem3709$VH_ViewBinding(GiveHistoryItem3709.VH target, View source) {
    this.target = target;

    // Each field maps to a matching tv_ id, so renaming a layout id requires the same change here
    // and in the VH annotations.
    target.yfnyTv = Utils.findRequiredViewAsType(source, R.id.tv_yfny, "field 'yfnyTv'", TextView.class);
    target.ffnyTv = Utils.findRequiredViewAsType(source, R.id.tv_ffny, "field 'ffnyTv'", TextView.class);
    target.zjeTv = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'zjeTv'", TextView.class);
    target.grzhyljTv = Utils.findRequiredViewAsType(source, R.id.tv_grzhylj, "field 'grzhyljTv'", TextView.class);
    target.jczhyljTv = Utils.findRequiredViewAsType(source, R.id.tv_jczhylj, "field 'jczhyljTv'", TextView.class);
    target.zfbtyljTv = Utils.findRequiredViewAsType(source, R.id.tv_zfbtylj, "field 'zfbtyljTv'", TextView.class);
    target.dfjgmcTv = Utils.findRequiredViewAsType(source, R.id.tv_dfjgmc, "field 'dfjgmcTv'", TextView.class);
    target.yhzhTv = Utils.findRequiredViewAsType(source, R.id.tv_yhzh, "field 'yhzhTv'", TextView.class);
    target.ffztTv = Utils.findRequiredViewAsType(source, R.id.tv_ffzt, "field 'ffztTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveHistoryItem3709.VH target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already-released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yfnyTv = null;
    target.ffnyTv = null;
    target.zjeTv = null;
    target.grzhyljTv = null;
    target.jczhyljTv = null;
    target.zfbtyljTv = null;
    target.dfjgmcTv = null;
    target.yhzhTv = null;
    target.ffztTv = null;
  }
}
