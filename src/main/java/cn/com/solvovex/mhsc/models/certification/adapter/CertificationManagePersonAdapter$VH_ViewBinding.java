/*
 * Wires the three views of a CertificationManagePersonAdapter.VH to views found under a source
 * view, and clears them again on unbind. The constructor fills the holder's name, id and delete
 * fields by resource id, failing at once if a view is missing or of the wrong type. unbind then
 * nulls those fields and may run only once per binding.
 */
package cn.com.solvovex.mhsc.models.certification.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationManagePersonAdapter$VH_ViewBinding implements Unbinder {
  private CertificationManagePersonAdapter.VH target;

  @UiThread
  public CertificationManagePersonAdapter$VH_ViewBinding(CertificationManagePersonAdapter.VH target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'idTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationManagePersonAdapter.VH target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.idTv = null;
    target.deleteIv = null;
  }
}
