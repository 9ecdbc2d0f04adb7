/*
 * Butter Knife binding for the banner holder. The constructor finds the pager and the indicator in
 * the inflated source view and stores them in the holder's fields. unbind clears them.
 */
package cn.com.solvovex.mhsc.view.viewmodules.solidbanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.viewpagerindicator.CycleLinePagerIndicator;

public class SolidBannerModule$VH_ViewBinding implements Unbinder {
  private SolidBannerModule.VH target;

  @UiThread
  public SolidBannerModule$VH_ViewBinding(SolidBannerModule.VH target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or has a
    // different view type.
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'bannerPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicator'", CycleLinePagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolidBannerModule.VH target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerPager = null;
    target.indicator = null;
  }
}
