/*
 * Looks up the four text views of a record row by id in the inflated row view and assigns them to
 * the holder's fields; unbind later clears those fields, so the pairing is one bind followed by at
 * most one unbind.
 */
package cn.com.solvovex.mhsc.models.new_social_card_record.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewSocialCardRecordAdapter$VH_ViewBinding implements Unbinder {
  private NewSocialCardRecordAdapter.VH target;

  @UiThread
  public NewSocialCardRecordAdapter$VH_ViewBinding(NewSocialCardRecordAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // a TextView, so a layout change shows up when the row is created rather than at bind time.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSocialCardRecordAdapter.VH target = this.target;
    // A second unbind throws because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.dateTv = null;
    target.typeTv = null;
    target.moneyTv = null;
  }
}
