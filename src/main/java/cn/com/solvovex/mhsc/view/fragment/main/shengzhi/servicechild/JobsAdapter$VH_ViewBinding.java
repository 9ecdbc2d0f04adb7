/*
 * Binds a JobsAdapter row holder to its row layout. The constructor finds six views by id under
 * source and stores them in the holder's fields. unbind clears those fields so the holder no
 * longer refers to the views, and a second call throws.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JobsAdapter$VH_ViewBinding implements Unbinder {
  private JobsAdapter.VH target;

  @UiThread
  public JobsAdapter$VH_ViewBinding(JobsAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, and the quoted text names the field
    // in that error.
    target.postTv = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'postTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared makes any later unbind fail the check above.
    this.target = null;

    target.postTv = null;
    target.companyTv = null;
    target.addressTv = null;
    target.numberTv = null;
    target.dateTv = null;
    target.logoIv = null;
  }
}
