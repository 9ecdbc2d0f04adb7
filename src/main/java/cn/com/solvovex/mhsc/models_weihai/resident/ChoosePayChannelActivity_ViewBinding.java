/*
 * Connects ChoosePayChannelActivity's title and back icon fields to views in the given layout root
 * and clears them again on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.resident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoosePayChannelActivity_ViewBinding implements Unbinder {
  private ChoosePayChannelActivity target;

  @UiThread
  public ChoosePayChannelActivity_ViewBinding(ChoosePayChannelActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayChannelActivity target = this.target;
    // Throws on a second unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_back = null;
  }
}
