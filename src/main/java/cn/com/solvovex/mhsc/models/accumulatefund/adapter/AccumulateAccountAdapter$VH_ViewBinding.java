/*
 * Looks up the four views of an AccumulateAccountAdapter.VH row by id and stores them in the
 * holder's fields, and unbind clears them again. The constructor must run before the holder's
 * views are read, and unbind may run only once for each binding.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AccumulateAccountAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the holder. It becomes null once unbind has run, which is
   * how a second call is detected.
   */
  private AccumulateAccountAdapter.VH target;

  @UiThread
  public AccumulateAccountAdapter$VH_ViewBinding(AccumulateAccountAdapter.VH target, View source) {
    this.target = target;

    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'detailIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulateAccountAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.detailIv = null;
  }
}
