/*
 * Fills the five views of a PaymentRecordAdapter.RecordHolder from an item_payment_record row and
 * clears them on unbind. RecordHolder is a plain object, not a RecyclerView holder, and reaches
 * this class through ButterKnife.bind in its constructor.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private PaymentRecordAdapter.RecordHolder target;

  @UiThread
  public PaymentRecordAdapter$RecordHolder_ViewBinding(PaymentRecordAdapter.RecordHolder target,
                                                       View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another type, so rl_pic must
    // be a RelativeLayout.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordAdapter.RecordHolder target = this.target;
    // Unbinding twice throws, and the holder fields are nulled after the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.rlPic = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvLabel = null;
  }
}
