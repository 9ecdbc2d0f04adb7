/*
 * Attaches four views of SiCardBindingActivity's layout to the activity's fields and later
 * detaches them. The constructor looks up each view by id in source and assigns it. unbind clears
 * those fields and forgets the activity, so it comes after construction and may run only once.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class SiCardBindingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SiCardBindingActivity activity;

  @UiThread
  public SiCardBindingActivity_ViewBinding(SiCardBindingActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the id is missing from source or the view has another class, so
    // removing or retyping one of these views in the layout fails here.
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    activity.addBtn = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addBtn'", Button.class);
    activity.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardBindingActivity target = this.activity;
    // A second call finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titleTv = null;
    target.rv = null;
    target.addBtn = null;
    target.stateLayout = null;
  }
}
