/*
 * Resolves eleven views of a LauncherActivity layout into the activity's fields and clears them on
 * unbind. Lookups happen once in the constructor and fail fast on any missing or mistyped id.
 * unbind nulls target before anything else, so a repeated call throws.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how a second unbind is
   * detected.
   */
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // btnExit, btnRetry, btnCityExit and btnCityRetry are bound as TextView rather than Button, so
    // the activity's fields must be declared with a type that accepts a TextView.
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", TextView.class);
    target.llayoutCer = Utils.findRequiredViewAsType(source, R.id.llayout_cer, "field 'llayoutCer'", LinearLayout.class);
    target.btnCityExit = Utils.findRequiredViewAsType(source, R.id.btn_city_exit, "field 'btnCityExit'", TextView.class);
    target.btnCityRetry = Utils.findRequiredViewAsType(source, R.id.btn_city_retry, "field 'btnCityRetry'", TextView.class);
    target.llayoutCityFail = Utils.findRequiredViewAsType(source, R.id.llayout_city_fail, "field 'llayoutCityFail'", LinearLayout.class);
    target.llayoutErenshe = Utils.findRequiredViewAsType(source, R.id.llayout_erenshe, "field 'llayoutErenshe'", LinearLayout.class);
    // oldBootIv comes from R.id.bg_boot_company; the field and id names differ, so search by the
    // id when tracing this view in the layout.
    target.oldBootIv = Utils.findRequiredViewAsType(source, R.id.bg_boot_company, "field 'oldBootIv'", ImageView.class);
    target.launcherLayout = Utils.findRequiredViewAsType(source, R.id.layout_launcher, "field 'launcherLayout'", FrameLayout.class);
    target.tinyLauncherIv = Utils.findRequiredViewAsType(source, R.id.iv_tiny_launcher, "field 'tinyLauncherIv'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields in constructor order; any field added above needs a matching
    // line here.
    target.btnExit = null;
    target.btnRetry = null;
    target.llayoutCer = null;
    target.btnCityExit = null;
    target.btnCityRetry = null;
    target.llayoutCityFail = null;
    target.llayoutErenshe = null;
    target.oldBootIv = null;
    target.launcherLayout = null;
    target.tinyLauncherIv = null;
    target.ivGif = null;
  }
}
