/*
 * Fills the name text, content image and background circle image of a HomeCommonFunAdapter.VH from
 * its row view. It nulls them on unbind, which throws if called twice.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HomeCommonFunAdapter$VH_ViewBinding implements Unbinder {
  private HomeCommonFunAdapter.VH target;

  @UiThread
  public HomeCommonFunAdapter$VH_ViewBinding(HomeCommonFunAdapter.VH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    // A missing id or wrong view type throws at bind time, with the field named in the message.
    target.containerIv = Utils.findRequiredViewAsType(source, R.id.iv_contioner, "field 'containerIv'", ImageView.class);
    target.bgCircleIv = Utils.findRequiredViewAsType(source, R.id.iv_bg_circle, "field 'bgCircleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommonFunAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.nameTv = null;
    target.containerIv = null;
    target.bgCircleIv = null;
  }
}
