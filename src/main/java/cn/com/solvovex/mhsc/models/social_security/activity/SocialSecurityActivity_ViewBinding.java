/*
 * Butter Knife view binding for SocialSecurityActivity. The constructor looks up the title label,
 * the toolbar and the grid in the given root view and stores them in the activity's fields. unbind
 * nulls those fields and the stored activity reference.
 */
package cn.com.solvovex.mhsc.models.social_security.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialSecurityActivity_ViewBinding implements Unbinder {
  private SocialSecurityActivity target;

  @UiThread
  public SocialSecurityActivity_ViewBinding(SocialSecurityActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contionerGridv = Utils.findRequiredViewAsType(source, R.id.gridv_contioner, "field 'contionerGridv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSecurityActivity target = this.target;
    // unbind can succeed only once, because clearing target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.contionerGridv = null;
  }
}
