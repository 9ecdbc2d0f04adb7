/*
 * Wires the nine views of one experience row into an ExperienceListAdapter.VH and releases them
 * again. The constructor finds each view by its id in the row and stores it in the matching holder
 * field. unbind nulls the same fields and drops the holder, and it may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ExperienceListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ExperienceListAdapter.VH target;

  @UiThread
  public ExperienceListAdapter$VH_ViewBinding(ExperienceListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout or the view has a different class. A layout change therefore fails here rather
    // than later with a null view.
    target.key0Tv = Utils.findRequiredViewAsType(source, R.id.tv_key_0, "field 'key0Tv'", TextView.class);
    target.key1Tv = Utils.findRequiredViewAsType(source, R.id.tv_key_1, "field 'key1Tv'", TextView.class);
    target.value0Tv = Utils.findRequiredViewAsType(source, R.id.tv_value_0, "field 'value0Tv'", TextView.class);
    target.value1Tv = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'value1Tv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'editIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
    target.dateRangeTv = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'dateRangeTv'", TextView.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.layout_second, "field 'secondLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListAdapter.VH target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key0Tv = null;
    target.key1Tv = null;
    target.value0Tv = null;
    target.value1Tv = null;
    target.editIv = null;
    target.deleteIv = null;
    target.dateRangeTv = null;
    target.secondLayout = null;
    target.contentLayout = null;
  }
}
