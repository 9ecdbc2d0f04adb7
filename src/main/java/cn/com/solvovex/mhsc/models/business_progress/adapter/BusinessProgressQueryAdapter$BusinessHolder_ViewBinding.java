/*
 * Connects the view fields of BusinessProgressQueryAdapter.BusinessHolder to the item layout and
 * clears them again. The constructor looks up each field's view by id in the source view and
 * writes it into the holder. unbind drops the holder and nulls the same fields, and it can run
 * only once per binding.
 */
package cn.com.solvovex.mhsc.models.business_progress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessProgressQueryAdapter$BusinessHolder_ViewBinding implements Unbinder {
  private BusinessProgressQueryAdapter.BusinessHolder target;

  @UiThread
  public BusinessProgressQueryAdapter$BusinessHolder_ViewBinding(BusinessProgressQueryAdapter.BusinessHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the layout lacks the id, so
    // the holder never gets a null field.
    target.viewProgressLine = Utils.findRequiredView(source, R.id.view_progress_line, "field 'viewProgressLine'");
    target.ivProgressPoint = Utils.findRequiredViewAsType(source, R.id.iv_progress_point, "field 'ivProgressPoint'", ImageView.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tvProgressTitle'", TextView.class);
    target.tvProgressDate = Utils.findRequiredViewAsType(source, R.id.tv_progress_date, "field 'tvProgressDate'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'viewDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressQueryAdapter.BusinessHolder target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProgressLine = null;
    target.ivProgressPoint = null;
    target.tvProgressTitle = null;
    target.tvProgressDate = null;
    target.viewDivider = null;
    target.viewDividerBottom = null;
  }
}
