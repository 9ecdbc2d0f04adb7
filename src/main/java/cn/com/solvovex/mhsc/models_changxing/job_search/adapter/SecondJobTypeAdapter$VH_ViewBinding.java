/*
 * Connects the one TextView field of a SecondJobTypeAdapter VH to the view with id
 * tv_second_job_name under source, throwing if it is missing or of the wrong type. unbind nulls it
 * again and throws if called twice.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SecondJobTypeAdapter$VH_ViewBinding implements Unbinder {
  private SecondJobTypeAdapter.VH target;

  @UiThread
  public SecondJobTypeAdapter$VH_ViewBinding(
      SecondJobTypeAdapter.VH target, View source) {
    this.target = target;

    target.tvSecondJobName = Utils.findRequiredViewAsType(source, R.id.tv_second_job_name, "field 'tvSecondJobName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondJobTypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondJobName = null;
  }
}
