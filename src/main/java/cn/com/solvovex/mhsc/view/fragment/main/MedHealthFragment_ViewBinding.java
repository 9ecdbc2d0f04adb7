/*
 * Holds a MedHealthFragment and fills its loading panel, loading image and scroll container from
 * source. unbind clears those fields and its own reference, and it may run only once.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.AddScrollChangeListenerScrollView;

/**
 * Binds MedHealthFragment's loading panel and scroll container to fragment_med_health.
 */
public class MedHealthFragment_ViewBinding implements Unbinder {
  private MedHealthFragment target;

  @UiThread
  public MedHealthFragment_ViewBinding(MedHealthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", AddScrollChangeListenerScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedHealthFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binder no longer holds the fragment.
    this.target = null;

    target.rlLoading = null;
    target.ivLoading = null;
    target.svContainer = null;
  }
}
