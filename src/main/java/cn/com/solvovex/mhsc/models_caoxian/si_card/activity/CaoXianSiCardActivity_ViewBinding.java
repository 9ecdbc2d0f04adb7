/*
 * Fills CaoXianSiCardActivity's annotated view fields: the constructor finds each view by id in
 * source and assigns it, and unbind clears them all so the activity stops holding the views.
 */
package cn.com.solvovex.mhsc.models_caoxian.si_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CaoXianSiCardActivity_ViewBinding implements Unbinder {
  private CaoXianSiCardActivity target;

  @UiThread
  public CaoXianSiCardActivity_ViewBinding(CaoXianSiCardActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent or the view is not
    // of the stated class, quoting the field description in the message.
    target.tradeRecordLayout = Utils.findRequiredViewAsType(source, R.id.layout_trade_record, "field 'tradeRecordLayout'", RelativeLayout.class);
    target.makeCardProgressLayout = Utils.findRequiredViewAsType(source, R.id.layout_make_card_progress, "field 'makeCardProgressLayout'", RelativeLayout.class);
    target.lostReportLayout = Utils.findRequiredViewAsType(source, R.id.layout_lost_report, "field 'lostReportLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaoXianSiCardActivity target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeRecordLayout = null;
    target.makeCardProgressLayout = null;
    target.lostReportLayout = null;
    target.titleTv = null;
  }
}
