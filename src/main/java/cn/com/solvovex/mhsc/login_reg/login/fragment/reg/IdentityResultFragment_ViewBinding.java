/*
 * Binds IdentityResultFragment's seven view fields to views of an inflated layout and clears them
 * again on unbind. Each lookup is required, so the layout must contain every id, each with a view
 * of the stated type. Each binder can be unbound only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentityResultFragment_ViewBinding implements Unbinder {
  private IdentityResultFragment target;

  @UiThread
  public IdentityResultFragment_ViewBinding(IdentityResultFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    // The view at toolbar_bank must be a support-library Toolbar, or the lookup throws.
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityResultFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.toolbarBank = null;
    target.imageView = null;
    target.txtDesc = null;
    target.llaoutWaitting = null;
  }
}
