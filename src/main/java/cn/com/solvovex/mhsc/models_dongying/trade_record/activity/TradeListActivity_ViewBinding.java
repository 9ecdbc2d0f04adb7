/*
 * Connects the activity's view fields to the views in the inflated layout, and releases them on
 * unbind. The constructor looks up each id under source with findRequiredViewAsType, which raises
 * an error when a view is missing or has the wrong type. It assigns each result straight into the
 * activity's fields, so those fields must not be private. unbind nulls the same fields so the
 * activity no longer holds its views.
 */
package cn.com.solvovex.mhsc.models_dongying.trade_record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TradeListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private TradeListActivity target;

  @UiThread
  public TradeListActivity_ViewBinding(TradeListActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view can't be found.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.loadFailLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'loadFailLayout'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'leftImg'", ImageView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'rightImg'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'tvYear'", TextView.class);
    target.txt_sbkye = Utils.findRequiredViewAsType(source, R.id.txt_sbkye, "field 'txt_sbkye'", TextView.class);
    target.mTv_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'mTv_center'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.mTv_loadFail = Utils.findRequiredViewAsType(source, R.id.tv_load_fail, "field 'mTv_loadFail'", TextView.class);
    target.mTv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTv_nodata'", TextView.class);
    target.mIv_nodata = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv_nodata'", ImageView.class);
    target.mIv_loadfail = Utils.findRequiredViewAsType(source, R.id.iv_load_fail, "field 'mIv_loadfail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call fails at the check above.
    this.target = null;

    target.listView = null;
    target.loadFailLayout = null;
    target.noDataLayout = null;
    target.leftImg = null;
    target.rightImg = null;
    target.tvYear = null;
    target.txt_sbkye = null;
    target.mTv_center = null;
    target.layoutBottom = null;
    target.mTv_loadFail = null;
    target.mTv_nodata = null;
    target.mIv_nodata = null;
    target.mIv_loadfail = null;
  }
}
