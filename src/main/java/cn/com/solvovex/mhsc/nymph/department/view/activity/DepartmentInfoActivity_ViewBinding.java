/*
 * Binds the views DepartmentInfoActivity uses for its toolbar, back button and department WebView,
 * and releases them on unbind.
 */
package cn.com.solvovex.mhsc.nymph.department.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Fills the five view fields from activity_department_info. Each id is required, and a missing id
 * or wrong view type throws, naming the field.
 */
public class DepartmentInfoActivity_ViewBinding implements Unbinder {
  private DepartmentInfoActivity target;

  /**
   * The WebView field is the com.tencent.smtt.sdk type, so the layout must declare that class at
   * wv_department_info for the type check to pass.
   */
  @UiThread
  public DepartmentInfoActivity_ViewBinding(DepartmentInfoActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.wvDepartmentInfo = Utils.findRequiredViewAsType(source, R.id.wv_department_info, "field 'wvDepartmentInfo'", WebView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears the field first, so any later unbind sees null and
    // throws before touching the activity.
    DepartmentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views; code reading them
    // afterwards gets null.
    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.wvDepartmentInfo = null;
    target.backButton = null;
  }
}
