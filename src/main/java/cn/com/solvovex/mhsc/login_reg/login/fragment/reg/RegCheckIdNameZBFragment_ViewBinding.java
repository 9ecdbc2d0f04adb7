/*
 * ButterKnife binding for RegCheckIdNameZBFragment: the constructor looks up each view in the
 * inflated layout by id and stores it in the fragment's field, and unbind sets those fields back
 * to null. ButterKnife.bind in the fragment's onCreateView creates this object.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegCheckIdNameZBFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null on unbind, which marks the binding as cleared.
   */
  private RegCheckIdNameZBFragment target;

  @UiThread
  public RegCheckIdNameZBFragment_ViewBinding(RegCheckIdNameZBFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException naming the field when the id is
    // missing from the layout or has the wrong type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutChoseCity = Utils.findRequiredViewAsType(source, R.id.llayout_chose_city, "field 'llayoutChoseCity'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvSiSite = Utils.findRequiredViewAsType(source, R.id.tv_si_site, "field 'tvSiSite'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // ll_yszc is declared as a plain View, so no type cast is needed.
    target.ll_yszc = Utils.findRequiredView(source, R.id.ll_yszc, "field 'll_yszc'");
    target.cb_yszc = Utils.findRequiredViewAsType(source, R.id.cb_yszc, "field 'cb_yszc'", CheckBox.class);
    target.tv_yszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    target.tv_yhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegCheckIdNameZBFragment target = this.target;
    // unbind may run only once; a second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.txtCity = null;
    target.llayoutChoseCity = null;
    target.etIdCard = null;
    target.etName = null;
    target.btnNext = null;
    target.tvSiSite = null;
    target.tvTip = null;
    target.ll_yszc = null;
    target.cb_yszc = null;
    target.tv_yszc = null;
    target.tv_yhxy = null;
  }
}
