/*
 * Wires the four views of one work-intention row into an IntentionListAdapter.VH and later
 * releases them. The constructor stores each view found under its id, and throws if any view is
 * missing or of the wrong type. unbind nulls those fields and drops the holder.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IntentionListAdapter$VH_ViewBinding implements Unbinder {
  private IntentionListAdapter.VH target;

  @UiThread
  public IntentionListAdapter$VH_ViewBinding(IntentionListAdapter.VH target, View source) {
    this.target = target;

    target.workNameTV = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'workNameTV'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionListAdapter.VH target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workNameTV = null;
    target.moneyTv = null;
    target.cityTv = null;
    target.deleteIv = null;
  }
}
