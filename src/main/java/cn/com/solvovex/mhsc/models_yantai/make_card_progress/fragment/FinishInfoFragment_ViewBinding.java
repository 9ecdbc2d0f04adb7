/*
 * Assigns FinishInfoFragment's five TextView fields from views found by id in the given root view,
 * and sets them back to null on unbind. The class follows ButterKnife's Unbinder contract, so it
 * runs on the UI thread. The binding must exist before initView writes to those views, and unbind
 * may run only once.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FinishInfoFragment_ViewBinding implements Unbinder {
  private FinishInfoFragment fragment;

  @UiThread
  public FinishInfoFragment_ViewBinding(FinishInfoFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup throws if its id is missing from the layout or is not a TextView, so the layout
    // and these fields must stay in step.
    fragment.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTv'", TextView.class);
    fragment.bankTv = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'bankTv'", TextView.class);
    fragment.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    fragment.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    fragment.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishInfoFragment fragment = this.fragment;
    // A second unbind throws here instead of doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.companyTv = null;
    fragment.bankTv = null;
    fragment.dateTv = null;
    fragment.nameTv = null;
    fragment.phoneTv = null;
  }
}
