/*
 * Butter Knife binding that fills RuningBillsFragment's three view fields from the inflated layout
 * and clears them again on unbind.
 */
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

public class RuningBillsFragment_ViewBinding implements Unbinder {
  private RuningBillsFragment target;

  @UiThread
  public RuningBillsFragment_ViewBinding(RuningBillsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is of another
    // type. The message names the field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.lawsPullToRef = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lawsPullToRef'", PullToRefreshListView.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuningBillsFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.lawsPullToRef = null;
    target.nodataRlayout = null;
  }
}
