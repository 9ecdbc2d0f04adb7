/*
 * Binds TrainSearchActivity's title, search button and two input fields, and routes clicks on the
 * search button to addTrain. unbind clears the fields and detaches the button's listener. It may
 * run only once.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrainSearchActivity_ViewBinding implements Unbinder {
  private TrainSearchActivity target;

  /**
   * Kept separately so unbind can still detach the listener after target.searchBt is cleared.
   */
  private View searchBtView;

  @UiThread
  public TrainSearchActivity_ViewBinding(final TrainSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'searchBt' and method 'addTrain'");
    target.searchBt = Utils.castView(view, R.id.bt_search, "field 'searchBt'", Button.class);
    searchBtView = view;
    // The debounced listener ignores repeat clicks until the main thread runs its next posted
    // task, so a double tap opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTrain(v);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'idEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainSearchActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.searchBt = null;
    target.nameEt = null;
    target.idEt = null;

    // Removing the listener drops its captured reference to the activity.
    searchBtView.setOnClickListener(null);
    searchBtView = null;
  }
}
