/*
 * Binds the list fragment's pull-to-refresh list and no-data layout from the inflated view, and
 * nulls both on unbind.
 */
package cn.com.solvovex.mhsc.models.business_progress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BusinessProgressFragment_ViewBinding implements Unbinder {
  private BusinessProgressFragment target;

  @UiThread
  public BusinessProgressFragment_ViewBinding(BusinessProgressFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view is not of the requested type, naming
    // the field in the message.
    target.lawsPullToRef = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lawsPullToRef'", PullToRefreshListView.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call trips the check above and throws
    // IllegalStateException.
    this.target = null;

    target.lawsPullToRef = null;
    target.nodataRlayout = null;
  }
}
