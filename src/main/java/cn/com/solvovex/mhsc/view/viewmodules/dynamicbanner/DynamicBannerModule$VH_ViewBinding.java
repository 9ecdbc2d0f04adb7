/*
 * Binds DynamicBannerModule.VH.banner to the R.id.banner view, and throws if that view is missing
 * or of another type. unbind clears the field, and a second unbind call throws.
 */
package cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.youth.banner.Banner;

public class DynamicBannerModule$VH_ViewBinding implements Unbinder {
  private DynamicBannerModule.VH target;

  @UiThread
  public DynamicBannerModule$VH_ViewBinding(DynamicBannerModule.VH target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicBannerModule.VH target = this.target;
    // Clearing target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
