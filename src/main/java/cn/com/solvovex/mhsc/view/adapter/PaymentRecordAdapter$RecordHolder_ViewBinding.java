/*
 * Looks up the five views of a PaymentRecordAdapter$RecordHolder in a row view when constructed
 * and stores them in its fields. unbind nulls them and may be called only once.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private PaymentRecordAdapter$RecordHolder target;

  @UiThread
  public PaymentRecordAdapter$RecordHolder_ViewBinding(PaymentRecordAdapter$RecordHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if its id is absent or the view is
    // not of the stated class. A layout missing any of the five ids therefore fails here rather
    // than later.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordAdapter$RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.tvDay = null;
    target.rlPic = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvLabel = null;
  }
}
