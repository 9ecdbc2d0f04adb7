/*
 * Connects the activity's seven view fields to views in its layout and clears them again. The
 * constructor looks up each required id and casts it to the field's type; unbind sets the same
 * fields to null and works only once per binding object, after which the activity must not touch
 * those views.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BackFromAlipayActivity_ViewBinding implements Unbinder {
  private BackFromAlipayActivity target;

  @UiThread
  public BackFromAlipayActivity_ViewBinding(BackFromAlipayActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is missing or the
    // view has another class, so the layout has to contain all seven ids.
    target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", LinearLayout.class);
    target.llayoutContainer = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'llayoutContainer'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackFromAlipayActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field reads null, so code still running, such as a pending callback,
    // would hit a null view.
    target.llaoutWaitting = null;
    target.llayoutContainer = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.txtDesc = null;
    target.imageView = null;
  }
}
