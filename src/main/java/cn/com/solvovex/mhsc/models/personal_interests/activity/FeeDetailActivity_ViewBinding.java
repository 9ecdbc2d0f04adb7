/*
 * Connects FeeDetailActivity's txt_money and listView fields to the views with ids
 * amount_detail_money and amount_detail_list, and clears them again on unbind.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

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

    // Fails at once if the id is missing from source or the view found is not a TextView.
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.amount_detail_money, "field 'txt_money'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.amount_detail_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_money = null;
    target.listView = null;
  }
}
