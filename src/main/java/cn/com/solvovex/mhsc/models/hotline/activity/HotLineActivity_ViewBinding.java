/*
 * Binds HotLineActivity's four annotated fields to their views in the given root and clears them
 * again on unbind. findRequiredViewAsType fails with an exception when a view is absent or of
 * another type.
 */
package cn.com.solvovex.mhsc.models.hotline.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class HotLineActivity_ViewBinding implements Unbinder {
  private HotLineActivity target;

  @UiThread
  public HotLineActivity_ViewBinding(HotLineActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'dialogLayout'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotLineActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dialogLayout = null;
    target.contentTv = null;
    target.stateLayout = null;
  }
}
