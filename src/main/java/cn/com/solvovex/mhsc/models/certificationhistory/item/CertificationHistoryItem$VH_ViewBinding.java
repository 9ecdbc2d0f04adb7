/*
 * Connects a certification-history row holder to its three text views and later releases them. The
 * constructor looks up each view by id inside the row and stores it in the holder's fields. unbind
 * nulls the stored holder and those fields, and a second unbind throws because the holder is
 * already gone.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationHistoryItem$VH_ViewBinding implements Unbinder {
  private CertificationHistoryItem.VH target;

  @UiThread
  public CertificationHistoryItem$VH_ViewBinding(CertificationHistoryItem.VH target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationHistoryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.typeTv = null;
    target.resultTv = null;
  }
}
