/*
 * Connects twenty-two views of a KeepInformationActivity layout to the activity's fields and
 * releases them afterwards. The constructor resolves each id under the source view into a
 * RelativeLayout or a TextView field, and unbind nulls those same fields again. The binding's own
 * target reference is consumed by unbind, so the lifecycle is one construction followed by at most
 * one unbind.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KeepInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and it doubles as the marker that
   * detects a repeated unbind.
   */
  private KeepInformationActivity target;

  /**
   * Runs on the UI thread. Every lookup uses findRequiredViewAsType, which throws at the first
   * missing or mistyped id, so a layout lacking any of these ids fails here instead of leaving a
   * null field.
   */
  @UiThread
  public KeepInformationActivity_ViewBinding(KeepInformationActivity target, View source) {
    this.target = target;

    // Eleven RelativeLayout containers: one each for xb, whcd and hkxz, and province, city, town
    // and bcxx for each of the hkszd and txdz groups.
    target.xbLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_xb, "field 'xbLayout'", RelativeLayout.class);
    target.hkszdProvinceLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_hk_province, "field 'hkszdProvinceLayout'", RelativeLayout.class);
    target.hkszdCityLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_hk_city, "field 'hkszdCityLayout'", RelativeLayout.class);
    target.hkszdTownLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_hk_town, "field 'hkszdTownLayout'", RelativeLayout.class);
    target.hkszdBcxxLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_hk_bcxx, "field 'hkszdBcxxLayout'", RelativeLayout.class);
    target.whcdLayout = Utils.findRequiredViewAsType(source, R.id.rl_whcd, "field 'whcdLayout'", RelativeLayout.class);
    target.hkxzLayout = Utils.findRequiredViewAsType(source, R.id.rl_hkxz, "field 'hkxzLayout'", RelativeLayout.class);
    target.txdzProvinceLayout = Utils.findRequiredViewAsType(source, R.id.rl_txdz_province, "field 'txdzProvinceLayout'", RelativeLayout.class);
    target.txdzCityLayout = Utils.findRequiredViewAsType(source, R.id.rl_txdz_city, "field 'txdzCityLayout'", RelativeLayout.class);
    target.txdzTownLayout = Utils.findRequiredViewAsType(source, R.id.rl_txdz_town, "field 'txdzTownLayout'", RelativeLayout.class);
    target.txdzBcxxLayout = Utils.findRequiredViewAsType(source, R.id.rl_txdz_bcxx, "field 'txdzBcxxLayout'", RelativeLayout.class);
    // Eleven TextViews bound in the same order as the layouts above, with the hk ids sitting in
    // the positions of the hkszd layouts.
    target.xbView = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'xbView'", TextView.class);
    target.hkViewProvince = Utils.findRequiredViewAsType(source, R.id.tv_hk_province, "field 'hkViewProvince'", TextView.class);
    target.hkViewCity = Utils.findRequiredViewAsType(source, R.id.tv_hk_city, "field 'hkViewCity'", TextView.class);
    target.hkViewTown = Utils.findRequiredViewAsType(source, R.id.tv_hk_town, "field 'hkViewTown'", TextView.class);
    target.hkViewBcxx = Utils.findRequiredViewAsType(source, R.id.tv_hk_bcxx, "field 'hkViewBcxx'", TextView.class);
    target.whcdView = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'whcdView'", TextView.class);
    target.hkxzView = Utils.findRequiredViewAsType(source, R.id.tv_hkxz, "field 'hkxzView'", TextView.class);
    target.txdzViewProvince = Utils.findRequiredViewAsType(source, R.id.tv_txdz_province, "field 'txdzViewProvince'", TextView.class);
    target.txdzViewCity = Utils.findRequiredViewAsType(source, R.id.tv_txdz_city, "field 'txdzViewCity'", TextView.class);
    target.txdzViewTown = Utils.findRequiredViewAsType(source, R.id.tv_txdz_town, "field 'txdzViewTown'", TextView.class);
    target.txdzViewBcxx = Utils.findRequiredViewAsType(source, R.id.tv_txdz_bcxx, "field 'txdzViewBcxx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepInformationActivity target = this.target;
    // Reading target into a local first lets the check and the clearing work on one reference; a
    // second call sees null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbind. This list
    // must stay in step with the constructor whenever a binding is added or removed.
    target.xbLayout = null;
    target.hkszdProvinceLayout = null;
    target.hkszdCityLayout = null;
    target.hkszdTownLayout = null;
    target.hkszdBcxxLayout = null;
    target.whcdLayout = null;
    target.hkxzLayout = null;
    target.txdzProvinceLayout = null;
    target.txdzCityLayout = null;
    target.txdzTownLayout = null;
    target.txdzBcxxLayout = null;
    target.xbView = null;
    target.hkViewProvince = null;
    target.hkViewCity = null;
    target.hkViewTown = null;
    target.hkViewBcxx = null;
    target.whcdView = null;
    target.hkxzView = null;
    target.txdzViewProvince = null;
    target.txdzViewCity = null;
    target.txdzViewTown = null;
    target.txdzViewBcxx = null;
  }
}
