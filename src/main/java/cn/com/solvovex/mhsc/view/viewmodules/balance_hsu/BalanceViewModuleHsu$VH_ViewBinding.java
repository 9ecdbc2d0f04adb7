/*
 * Connects the twelve view fields of BalanceViewModuleHsu.VH to the views in its layout and
 * releases them again. The constructor looks up three icons, three name labels, three value labels
 * and three row layouts by id. unbind clears them and may succeed only once per binding.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance_hsu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BalanceViewModuleHsu$VH_ViewBinding implements Unbinder {
  private BalanceViewModuleHsu.VH target;

  @UiThread
  public BalanceViewModuleHsu$VH_ViewBinding(BalanceViewModuleHsu.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested type, naming the field in the message.
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv0'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.nameTv0 = Utils.findRequiredViewAsType(source, R.id.tv_name_0, "field 'nameTv0'", TextView.class);
    target.nameTv1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'nameTv1'", TextView.class);
    target.nameTv2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'nameTv2'", TextView.class);
    target.valueTv0 = Utils.findRequiredViewAsType(source, R.id.tv_value_0, "field 'valueTv0'", TextView.class);
    target.valueTv1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'valueTv1'", TextView.class);
    target.valueTv2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'valueTv2'", TextView.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout_0, "field 'layout0'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceViewModuleHsu.VH target = this.target;
    // Clearing target before the fields makes a second unbind fail fast with this exception rather
    // than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps its views reachable after
    // unbinding.
    target.iv0 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.nameTv0 = null;
    target.nameTv1 = null;
    target.nameTv2 = null;
    target.valueTv0 = null;
    target.valueTv1 = null;
    target.valueTv2 = null;
    target.layout0 = null;
    target.layout1 = null;
    target.layout2 = null;
  }
}
