/*
 * Binds the twelve view fields of PaymentHospInnerFragment from its layout by id, checking each
 * class, and clears them in unbind. unbind may run once: it clears the stored target first, so a
 * repeat call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentHospInnerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private PaymentHospInnerFragment target;

  /**
   * A missing id or a view of another class makes the lookup throw IllegalStateException that
   * quotes the field description, stopping construction at that field.
   */
  @UiThread
  public PaymentHospInnerFragment_ViewBinding(PaymentHospInnerFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    // rl_toobar and rl_toolbar are separate ids feeding separate fields, rlToobar and rlToolbar.
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.ivBackNymph = Utils.findRequiredViewAsType(source, R.id.iv_back_nymph, "field 'ivBackNymph'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The failed fragment binds its StatusView under the same id name, but here the view is
    // requested as a plain ImageView, matching this fragment's field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  /**
   * Marked CallSuper, so an override must call this; the target is cleared before the fields so
   * any later call hits the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentHospInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's references to the destroyed view tree.
    target.ivBack = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.toolbarBank = null;
    target.rlToobar = null;
    target.ivBackNymph = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.imageView = null;
    target.txtDesc = null;
  }
}
