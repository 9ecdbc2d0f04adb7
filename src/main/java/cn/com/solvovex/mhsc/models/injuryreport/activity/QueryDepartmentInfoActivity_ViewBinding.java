/*
 * Connects the views of the QueryDepartmentInfoActivity layout to the activity's fields, and
 * clears them again later. The constructor looks up each of the fifteen ids inside the given
 * source view and casts each one to its field's type, so the layout must contain every id before
 * construction. unbind then drops the activity reference and sets the same fields to null. The
 * calls must come in that order: construct first, then unbind exactly once.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class QueryDepartmentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets this to null, which marks the binding
   * as spent.
   */
  private QueryDepartmentInfoActivity target;

  @UiThread
  public QueryDepartmentInfoActivity_ViewBinding(QueryDepartmentInfoActivity target, View source) {
    this.target = target;

    // Each view is looked up by id within source. The quoted text names the field in the error
    // ButterKnife raises when a required view is missing or has another type. So a layout that
    // loses one of these ids fails here, at construction, rather than later with an empty field.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.rvDepartmentInfo = Utils.findRequiredViewAsType(source, R.id.rv_department_info, "field 'rvDepartmentInfo'", RecyclerView.class);
    target.etCondition = Utils.findRequiredViewAsType(source, R.id.et_condition, "field 'etCondition'", EditText.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
    target.elRefresh = Utils.findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'", ElasticLayout.class);
    // The field stateLayout is filled from the id layout_state, so the field name and the id name
    // differ. Search by both when renaming either one.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryDepartmentInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so from here on this binding no longer holds the activity.
    this.target = null;

    // Setting every bound field to null releases the activity's hold on the view tree. Any code
    // that reads these fields after unbind gets null.
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.tvCancel = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.rvDepartmentInfo = null;
    target.etCondition = null;
    target.tvQuery = null;
    target.elRefresh = null;
    target.stateLayout = null;
  }
}
