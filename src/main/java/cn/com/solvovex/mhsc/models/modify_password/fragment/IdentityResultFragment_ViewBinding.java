/*
 * Connects IdentityResultFragment's seven annotated view fields to the views in its inflated
 * layout, and unbind nulls them again, once only.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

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

    // Every field must resolve: a missing id or a view of a different type throws at bind time.
    // Renaming a layout id or changing a field type therefore needs a matching change here.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityResultFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws "Bindings already
    // cleared." instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, and any code that runs later finds these
    // fields null.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.toolbarBank = null;
    target.imageView = null;
    target.txtDesc = null;
    target.llaoutWaitting = null;
  }
}
