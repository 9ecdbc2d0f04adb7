/*
 * Looks up the count label in an inflated add-tile view and assigns it to the holder's field, then
 * clears that reference on unbind so the holder no longer points at the view.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadPicRvAdapter$AddVH_ViewBinding implements Unbinder {
  private UploadPicRvAdapter.AddVH target;

  @UiThread
  public UploadPicRvAdapter$AddVH_ViewBinding(UploadPicRvAdapter.AddVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.tv_count is absent from the view, using the quoted
    // field name in its message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicRvAdapter.AddVH target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
