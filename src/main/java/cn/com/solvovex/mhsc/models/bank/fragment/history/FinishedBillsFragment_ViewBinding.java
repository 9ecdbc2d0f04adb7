package cn.com.solvovex.mhsc.models.bank.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds FinishedBillsFragment's three annotated view fields to views found by id in the inflated
 * layout, and nulls them again on unbind. The constructor runs on the UI thread after inflation,
 * and unbind works only once.
 */
public class FinishedBillsFragment_ViewBinding implements Unbinder {
  private FinishedBillsFragment target;

  @UiThread
  public FinishedBillsFragment_ViewBinding(FinishedBillsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.lawsPullToRef = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lawsPullToRef'", PullToRefreshListView.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedBillsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the next call sees null and fails.
    this.target = null;

    target.iv = null;
    target.lawsPullToRef = null;
    target.nodataRlayout = null;
  }
}
