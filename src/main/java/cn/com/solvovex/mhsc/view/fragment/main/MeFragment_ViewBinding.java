/*
 * Binds six views of MeFragment, namely a name text, four row layouts and a cache-size text, and
 * clears them on unbind. Each id must exist with the expected type or construction throws. unbind
 * may run only once, since it nulls the target before clearing fields.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // txt_true_name is stored in loginName, so field names here do not always match their ids.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.txt_true_name, "field 'loginName'", TextView.class);
    target.rlayout_order = Utils.findRequiredViewAsType(source, R.id.rlayout_order, "field 'rlayout_order'", RelativeLayout.class);
    target.rlBaseInfoDy = Utils.findRequiredViewAsType(source, R.id.rlayout_base_info_dy, "field 'rlBaseInfoDy'", RelativeLayout.class);
    target.rlBusiProDy = Utils.findRequiredViewAsType(source, R.id.rlayout_business_progress_dy, "field 'rlBusiProDy'", RelativeLayout.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rlayout_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.tvCacheTotal = Utils.findRequiredViewAsType(source, R.id.tv_cache_total, "field 'tvCacheTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read once into a local, so the fields can still be cleared after the stored
    // reference is dropped.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.rlayout_order = null;
    target.rlBaseInfoDy = null;
    target.rlBusiProDy = null;
    target.rlClearCache = null;
    target.tvCacheTotal = null;
  }
}
