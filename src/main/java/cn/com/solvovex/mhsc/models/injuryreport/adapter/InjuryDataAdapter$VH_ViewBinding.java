/*
 * Binds the three views of an InjuryDataAdapter row to the fields of VH, and sets them to null on
 * unbind. Binding happens inside VH's constructor through ButterKnife.bind, so the row layout must
 * contain all three ids. A second unbind throws, because the first one clears target.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InjuryDataAdapter$VH_ViewBinding implements Unbinder {
  private InjuryDataAdapter.VH target;

  @UiThread
  public InjuryDataAdapter$VH_ViewBinding(InjuryDataAdapter.VH target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.uploadedIv = Utils.findRequiredViewAsType(source, R.id.iv_uploaded, "field 'uploadedIv'", ImageView.class);
    target.bsbzTv = Utils.findRequiredViewAsType(source, R.id.tv_bsbz, "field 'bsbzTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InjuryDataAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.uploadedIv = null;
    target.bsbzTv = null;
  }
}
