/*
 * Connects each view field of SiBusinessModule.VH to its view in the module layout, and later
 * releases those references. The constructor looks up every id in source and stores the result in
 * the matching holder field. unbind sets the same fields back to null and drops the holder. The
 * holder's views are usable only between these two calls, and unbind may run once per binding
 * instance.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sibusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Holds the one holder it filled; a null target marks the binding as already released.
 */
public class SiBusinessModule$VH_ViewBinding implements Unbinder {
  private SiBusinessModule.VH target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws if the id is missing from
   * source or the view isn't of the given class, and the message names the field. A layout change
   * that drops or retypes one of these views therefore fails here rather than at first use.
   */
  @UiThread
  public SiBusinessModule$VH_ViewBinding(SiBusinessModule.VH target, View source) {
    this.target = target;

    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv0'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.nameTv0 = Utils.findRequiredViewAsType(source, R.id.tv_name_0, "field 'nameTv0'", TextView.class);
    target.nameTv1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'nameTv1'", TextView.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout_0, "field 'layout0'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.handleTv0 = Utils.findRequiredViewAsType(source, R.id.tv_handle_0, "field 'handleTv0'", TextView.class);
    target.handleTv1 = Utils.findRequiredViewAsType(source, R.id.tv_handle_1, "field 'handleTv1'", TextView.class);
    target.queryTv0 = Utils.findRequiredViewAsType(source, R.id.tv_query_0, "field 'queryTv0'", TextView.class);
    target.queryTv1 = Utils.findRequiredViewAsType(source, R.id.tv_query_1, "field 'queryTv1'", TextView.class);
    target.articleIv0 = Utils.findRequiredViewAsType(source, R.id.iv_article_0, "field 'articleIv0'", ImageView.class);
    target.articleIv1 = Utils.findRequiredViewAsType(source, R.id.iv_article_1, "field 'articleIv1'", ImageView.class);
    target.articleIv2 = Utils.findRequiredViewAsType(source, R.id.iv_article_2, "field 'articleIv2'", ImageView.class);
    target.articleTv0 = Utils.findRequiredViewAsType(source, R.id.tv_article_0, "field 'articleTv0'", TextView.class);
    target.articleTv1 = Utils.findRequiredViewAsType(source, R.id.tv_article_1, "field 'articleTv1'", TextView.class);
    target.articleTv2 = Utils.findRequiredViewAsType(source, R.id.tv_article_2, "field 'articleTv2'", TextView.class);
    target.articleLayout0 = Utils.findRequiredViewAsType(source, R.id.layout_article_0, "field 'articleLayout0'", LinearLayout.class);
    target.articleLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_article_1, "field 'articleLayout1'", LinearLayout.class);
    target.articleLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_article_2, "field 'articleLayout2'", LinearLayout.class);
    // The two dividers are plain View fields, so they are looked up without a type check.
    target.divider0 = Utils.findRequiredView(source, R.id.tv_divider_0, "field 'divider0'");
    target.divider1 = Utils.findRequiredView(source, R.id.tv_divider_1, "field 'divider1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before any field is nulled, so a second call hits the null check
    // and throws instead of running twice.
    SiBusinessModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object itself lives on.
    target.iv0 = null;
    target.iv1 = null;
    target.nameTv0 = null;
    target.nameTv1 = null;
    target.layout0 = null;
    target.layout1 = null;
    target.handleTv0 = null;
    target.handleTv1 = null;
    target.queryTv0 = null;
    target.queryTv1 = null;
    target.articleIv0 = null;
    target.articleIv1 = null;
    target.articleIv2 = null;
    target.articleTv0 = null;
    target.articleTv1 = null;
    target.articleTv2 = null;
    target.articleLayout0 = null;
    target.articleLayout1 = null;
    target.articleLayout2 = null;
    target.divider0 = null;
    target.divider1 = null;
  }
}
