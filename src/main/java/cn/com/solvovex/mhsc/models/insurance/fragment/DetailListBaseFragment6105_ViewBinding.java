/*
 * Connects DetailListBaseFragment6105 to its inflated layout by looking up each view by id and
 * storing it in the fragment's fields. The two arrow views also get click listeners that call
 * leftClick and rightClick. unbind clears those fields and listeners, and it may run only once per
 * binding.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class DetailListBaseFragment6105_ViewBinding implements Unbinder {
  private DetailListBaseFragment6105 target;

  /**
   * Kept so unbind can still detach the click listeners after the fragment's own view fields have
   * been set to null.
   */
  private View leftClickView;
  private View rightClickView;

  @UiThread
  public DetailListBaseFragment6105_ViewBinding(final DetailListBaseFragment6105 target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // One required lookup serves both the field and the click method, so its error message names
    // both; a missing view throws instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'leftClick'");
    target.leftIv = Utils.castView(view, R.id.iv_left, "field 'leftIv'", ImageView.class);
    leftClickView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // skip two years at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'rightIv' and method 'rightClick'");
    target.rightIv = Utils.castView(view, R.id.iv_right, "field 'rightIv'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick();
      }
    });
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListBaseFragment6105 target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.elasticLayout = null;
    target.stateLayout = null;
    target.bottomLayout = null;
    target.leftIv = null;
    target.rightIv = null;
    target.yearTv = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
