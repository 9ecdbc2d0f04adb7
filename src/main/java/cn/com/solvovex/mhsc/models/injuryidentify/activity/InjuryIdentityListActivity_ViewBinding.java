/*
 * Connects the list screen's five views to InjuryIdentityListActivity. The constructor finds each
 * view by resource id in source, checks its class and stores it in the same-named field. unbind
 * clears those fields and the target.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class InjuryIdentityListActivity_ViewBinding implements Unbinder {
  private InjuryIdentityListActivity target;

  @UiThread
  public InjuryIdentityListActivity_ViewBinding(InjuryIdentityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the inflated
    // layout must contain all five ids.
    target.titleTv = Utils
        .findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'",
                                TextView.class);
    target.accidentsRv = Utils
        .findRequiredViewAsType(source, R.id.rv_accidents, "field 'accidentsRv'",
                                RecyclerView.class);
    target.elRefresh = Utils
        .findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'",
            ElasticLayout.class);
    target.addBt = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addBt'",
        Button.class);
    target.stateLayout =
        Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'",
                                     MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail the null check and throw rather
    // than repeat.
    InjuryIdentityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.accidentsRv = null;
    target.elRefresh = null;
    target.addBt = null;
    target.stateLayout = null;
  }
}
