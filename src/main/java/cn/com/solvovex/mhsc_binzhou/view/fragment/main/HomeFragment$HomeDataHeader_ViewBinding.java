/*
 * Fills the three annotated view fields of a HomeFragment.HomeDataHeader from a source view and
 * clears them again in unbind. Unbind can run only once, because it nulls the stored target.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.loadingview.LoadingView;
import cn.com.solvovex.mhsc_binzhou.R;

public class HomeFragment$HomeDataHeader_ViewBinding implements Unbinder {
  private HomeFragment.HomeDataHeader target;

  @UiThread
  public HomeFragment$HomeDataHeader_ViewBinding(HomeFragment.HomeDataHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // quoted field name goes into that error message.
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HomeDataHeader target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.tipTv = null;
    target.lv = null;
  }
}
