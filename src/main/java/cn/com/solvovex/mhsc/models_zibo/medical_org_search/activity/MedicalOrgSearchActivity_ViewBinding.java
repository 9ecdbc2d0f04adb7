/*
 * Connects MedicalOrgSearchActivity's annotated view fields to the inflated layout and wires the
 * area row's click to showChooser; unbind undoes both. The constructor looks up each view by id in
 * source and assigns it to the activity. areaView keeps the clicked view so unbind can remove its
 * listener. unbind may run only once: a second call finds target null and throws.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class MedicalOrgSearchActivity_ViewBinding implements Unbinder {
  private MedicalOrgSearchActivity target;
  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View areaView;

  @UiThread
  public MedicalOrgSearchActivity_ViewBinding(final MedicalOrgSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // One lookup serves both the areaLayout field and the click handler, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'areaLayout' and method 'showChooser'");
    target.areaLayout = Utils.castView(view, R.id.layout_area, "field 'areaLayout'", LinearLayout.class);
    areaView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChooser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalOrgSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.titleTv = null;
    target.areaTv = null;
    target.stateLayout = null;
    target.elasticLayout = null;
    target.rv = null;
    target.areaLayout = null;

    areaView.setOnClickListener(null);
    areaView = null;
  }
}
