/*
 * ButterKnife binding for the collection-outlet screen: it fills the five view fields on
 * construction and clears them in unbind, which may run only once.
 */
package cn.com.solvovex.mhsc.models_liaocheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CollarCardActivity_ViewBinding implements Unbinder {
  private CollarCardActivity target;

  @UiThread
  public CollarCardActivity_ViewBinding(CollarCardActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tvFkyh = Utils.findRequiredViewAsType(source, R.id.tv_fkyh, "field 'tvFkyh'", TextView.class);
    target.tvLkwdxx = Utils.findRequiredViewAsType(source, R.id.tv_lkwdxx, "field 'tvLkwdxx'", TextView.class);
    target.llcotent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llcotent'", LinearLayout.class);
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'llnodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second call throw rather than clear the fields again.
    CollarCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFkyh = null;
    target.tvLkwdxx = null;
    target.llcotent = null;
    target.llnodata = null;
  }
}
