/*
 * Connects the activity's WebView and share TextView fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package cn.com.solvovex.mhsc.models_binzhou.insurance_prove.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InsuranceProveActivity_ViewBinding implements Unbinder {

  private InsuranceProveActivity target;

  @UiThread
  public InsuranceProveActivity_ViewBinding(InsuranceProveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another type, and
    // the quoted field name appears in that error.
    target.wvInsurance = Utils.findRequiredViewAsType(source,
            R.id.wv_insurance, "field 'wvInsurance'", WebView.class);
    target.tvShare = Utils.findRequiredViewAsType(source,
            R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceProveActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.wvInsurance = null;
    target.tvShare = null;
  }
}
