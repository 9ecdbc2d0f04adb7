/*
 * Looks up three views under a given root and stores them in fields of an EsscLoginActivity, then
 * clears those fields on unbind. The constructor fills all three in one pass and throws if any id
 * is absent or of another type. unbind may run only once, because a second call finds target null
 * and throws.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EsscLoginActivity_ViewBinding implements Unbinder {
  private EsscLoginActivity target;

  @UiThread
  public EsscLoginActivity_ViewBinding(EsscLoginActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsscLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.btn_next = null;
    target.tv_desc = null;
  }
}
