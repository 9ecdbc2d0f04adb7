/*
 * Binds the activity's view fields by resource id and clears them again. ButterKnife.bind in
 * onCreate creates this class, and the constructor looks up each id in the source view. It stores
 * the result, cast to the field's type, directly into the activity's package-visible fields.
 * unbind nulls the same fields and may run only once per binding.
 */
package cn.com.solvovex.mhsc.models.trade_record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TransactionRecordListActivity_ViewBinding implements Unbinder {
  private TransactionRecordListActivity target;

  @UiThread
  public TransactionRecordListActivity_ViewBinding(TransactionRecordListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in that failure message.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.loadFailLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'loadFailLayout'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'leftImg'", ImageView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'rightImg'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'tvYear'", TextView.class);
    target.txt_sbkye = Utils.findRequiredViewAsType(source, R.id.txt_sbkye, "field 'txt_sbkye'", TextView.class);
    target.mTv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTv_nodata'", TextView.class);
    target.mIv_nodata = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv_nodata'", ImageView.class);
    target.mIv_loadfail = Utils.findRequiredViewAsType(source, R.id.iv_load_fail, "field 'mIv_loadfail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference to the activity before clearing the fields.
    this.target = null;

    target.labelToolbarCenter = null;
    target.backIv = null;
    target.listView = null;
    target.loadFailLayout = null;
    target.noDataLayout = null;
    target.leftImg = null;
    target.rightImg = null;
    target.tvYear = null;
    target.txt_sbkye = null;
    target.mTv_nodata = null;
    target.mIv_nodata = null;
    target.mIv_loadfail = null;
  }
}
