/*
 * Fills the two TextView fields of an ExamAdapter.VH from the row view by resource id, and unbind
 * clears them again so the holder no longer points at those views.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ExamAdapter$VH_ViewBinding implements Unbinder {
  private ExamAdapter.VH target;

  @UiThread
  public ExamAdapter$VH_ViewBinding(ExamAdapter.VH target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter.VH target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_content = null;
  }
}
