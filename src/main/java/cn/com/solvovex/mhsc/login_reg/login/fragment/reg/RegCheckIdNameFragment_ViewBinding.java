/*
 * Connects each BindView field of RegCheckIdNameFragment to its view and later releases those
 * references. The constructor looks up every view by id in the given root and assigns it to the
 * matching field of the target, and unbind sets the same fields back to null. The instance keeps
 * the target only between those two calls, so bind and unbind follow the fragment's view lifecycle
 * in that order.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegCheckIdNameFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private RegCheckIdNameFragment target;

  @UiThread
  public RegCheckIdNameFragment_ViewBinding(RegCheckIdNameFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has a different type, so a layout without one of these ids cannot be bound.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutChoseCity = Utils.findRequiredViewAsType(source, R.id.llayout_chose_city, "field 'llayoutChoseCity'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etSiCardNo = Utils.findRequiredViewAsType(source, R.id.et_si_card_no, "field 'etSiCardNo'", EditText.class);
    target.tvSiSite = Utils.findRequiredViewAsType(source, R.id.tv_si_site, "field 'tvSiSite'", TextView.class);
    target.tvOldTip = Utils.findRequiredViewAsType(source, R.id.tv_old_tip, "field 'tvOldTip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.siCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_si_card, "field 'siCardLayout'", LinearLayout.class);
    target.siCardPhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_si_card_photo, "field 'siCardPhotoIv'", ImageView.class);
    // Uses the untyped lookup because ll_yszc is declared as a plain View, so no cast is needed.
    target.ll_yszc = Utils.findRequiredView(source, R.id.ll_yszc, "field 'll_yszc'");
    target.cb_yszc = Utils.findRequiredViewAsType(source, R.id.cb_yszc, "field 'cb_yszc'", CheckBox.class);
    target.tv_yszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    target.tv_yhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target was already cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegCheckIdNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Nulls the same twenty fields the constructor assigned, so the fragment keeps no references
    // to the views of its destroyed layout.
    target.ivBack = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.toolbarBank = null;
    target.txtCity = null;
    target.llayoutChoseCity = null;
    target.etIdCard = null;
    target.etName = null;
    target.btnNext = null;
    target.etSiCardNo = null;
    target.tvSiSite = null;
    target.tvOldTip = null;
    target.tvTip = null;
    target.siCardLayout = null;
    target.siCardPhotoIv = null;
    target.ll_yszc = null;
    target.cb_yszc = null;
    target.tv_yszc = null;
    target.tv_yhxy = null;
  }
}
