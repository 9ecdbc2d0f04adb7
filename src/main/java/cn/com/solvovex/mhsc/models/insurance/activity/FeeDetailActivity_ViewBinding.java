/*
 * Binds FeeDetailActivity's money TextView and ListView for ButterKnife. The constructor finds
 * each required view by id and type in the inflated source, and unbind nulls those fields and its
 * own reference to the activity.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FeeDetailActivity_ViewBinding implements Unbinder {
  private FeeDetailActivity target;

  @UiThread
  public FeeDetailActivity_ViewBinding(FeeDetailActivity target, View source) {
    this.target = target;

    target.txt_money = Utils.findRequiredViewAsType(source, R.id.amount_detail_money, "field 'txt_money'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.amount_detail_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_money = null;
    target.listView = null;
  }
}
