/*
 * Assigns each annotated view field of RegICBCIdentityFragment from the inflated layout, and nulls
 * those fields again on unbind. The constructor runs when the fragment calls ButterKnife.bind, and
 * unbind runs from the fragment's onDestroyView. Each quoted "field '…'" string is the name
 * ButterKnife reports if the required view cannot be found or converted to the requested class.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegICBCIdentityFragment_ViewBinding implements Unbinder {
  private RegICBCIdentityFragment target;

  /**
   * Every lookup is required, so the layout must contain all seven ids with compatible widget
   * types, or binding fails before onCreateView finishes.
   */
  @UiThread
  public RegICBCIdentityFragment_ViewBinding(RegICBCIdentityFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegICBCIdentityFragment target = this.target;
    // Unbinding is one-shot: the target reference is the only record of whether binding is still
    // active, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before clearing the fields, so it holds on
    // to no views or fragment afterwards.
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.btnNext = null;
    target.txtDesc = null;
    target.tv_title = null;
    target.imageView = null;
  }
}
