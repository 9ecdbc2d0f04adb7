/*
 * Fills and clears the view fields of ThridLoginCheckIdNameFragment, from the same package so it
 * can write them directly. The constructor looks up each id in source and casts it to the field's
 * type. It throws, naming the quoted field, when a view is missing or of another type. The
 * fragment gets an instance from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.thrid_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ThridLoginCheckIdNameFragment_ViewBinding implements Unbinder {
  private ThridLoginCheckIdNameFragment target;

  @UiThread
  public ThridLoginCheckIdNameFragment_ViewBinding(ThridLoginCheckIdNameFragment target,
      View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutChoseCity = Utils.findRequiredViewAsType(source, R.id.llayout_chose_city, "field 'llayoutChoseCity'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThridLoginCheckIdNameFragment target = this.target;
    // A second unbind throws; the fragment avoids this by nulling its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field of the fragment is null, so code running later,
    // such as a network callback, must check a field before using it.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.txtCity = null;
    target.llayoutChoseCity = null;
    target.etIdCard = null;
    target.etName = null;
    target.btnNext = null;
  }
}
