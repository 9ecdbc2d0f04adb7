/*
 * Connects NewEditionMessageListActivity's title, elastic layout, message list and no-data
 * container to their views in the given source view. Each lookup requires that view to exist with
 * the stated type. unbind nulls all four fields and clears the target, so unbinding twice is
 * rejected.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class NewEditionMessageListActivity_ViewBinding implements Unbinder {
  private NewEditionMessageListActivity target;

  @UiThread
  public NewEditionMessageListActivity_ViewBinding(NewEditionMessageListActivity target,
      View source) {
    this.target = target;

    // The string names the field so a failed lookup reports which binding is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'title'", TextView.class);
    target.el_layout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'el_layout'", ElasticLayout.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditionMessageListActivity target = this.target;
    // The target is read into a local before being cleared, so the fields below can still be
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.el_layout = null;
    target.rv_message = null;
    target.rl_nodata = null;
  }
}
