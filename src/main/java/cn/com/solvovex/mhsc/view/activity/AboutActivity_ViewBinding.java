/*
 * Links AboutActivity's six TextView fields to views found by id under the given root, and clears
 * them again in unbind. Each lookup is required, so a missing id or a view of another type fails
 * while the binding is being built. unbind may run only once.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.appNameTv = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appNameTv'", TextView.class);
    target.txtCityDesc = Utils.findRequiredViewAsType(source, R.id.txt_city_desc, "field 'txtCityDesc'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version_name'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTV'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'ownerTv'", TextView.class);
    target.eAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_e_account, "field 'eAccountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appNameTv = null;
    target.txtCityDesc = null;
    target.tv_version_name = null;
    target.titleTV = null;
    target.ownerTv = null;
    target.eAccountTv = null;
  }
}
