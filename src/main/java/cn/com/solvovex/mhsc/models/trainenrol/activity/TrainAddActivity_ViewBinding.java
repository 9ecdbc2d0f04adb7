/*
 * Binds TrainAddActivity's annotated fields to views in the given layout and routes clicks on the
 * submit button and the three picker rows to addTrain, selectMajor, selectOrg and selectAddress.
 * The constructor fills the fields and attaches the listeners, and unbind reverses both and may
 * run only once. Clickable views are also held in fields of their own, so unbind can still detach
 * their listeners after the activity's fields are cleared.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrainAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as already cleared.
   */
  private TrainAddActivity target;

  /**
   * These four view references exist only so unbind can remove their click listeners.
   */
  private View whereLlView;

  private View majorLlView;

  private View orgLlView;

  private View addBtView;

  @UiThread
  public TrainAddActivity_ViewBinding(final TrainAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a broken layout fails at bind time instead of later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'addBt' and method 'addTrain'");
    target.addBt = Utils.castView(view, R.id.bt_add, "field 'addBt'", Button.class);
    addBtView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because addTrain takes a View parameter.
        target.addTrain(v);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.majorTv = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'majorTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'orgTv'", TextView.class);
    target.whereTv = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'whereTv'", TextView.class);
    target.codeBt = Utils.findRequiredViewAsType(source, R.id.bt_code, "field 'codeBt'", Button.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'yzmEt'", EditText.class);
    // For views that are both fields and click targets, lookup and cast are separate steps, so the
    // raw view can also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'majorLl' and method 'selectMajor'");
    target.majorLl = Utils.castView(view, R.id.ll_major, "field 'majorLl'", LinearLayout.class);
    majorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMajor();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org, "field 'orgLl' and method 'selectOrg'");
    target.orgLl = Utils.castView(view, R.id.ll_org, "field 'orgLl'", LinearLayout.class);
    orgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_where, "field 'whereLl' and method 'selectAddress'");
    target.whereLl = Utils.castView(view, R.id.ll_where, "field 'whereLl'", LinearLayout.class);
    whereLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainAddActivity target = this.target;
    // A second call to unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.titleTv = null;
    target.addBt = null;
    target.nameEt = null;
    target.idEt = null;
    target.phoneEt = null;
    target.majorTv = null;
    target.orgTv = null;
    target.whereTv = null;
    target.codeBt = null;
    target.yzmEt = null;
    target.majorLl = null;
    target.orgLl = null;
    target.whereLl = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // reachable.
    addBtView.setOnClickListener(null);
    addBtView = null;
    majorLlView.setOnClickListener(null);
    majorLlView = null;
    orgLlView.setOnClickListener(null);
    orgLlView = null;
    whereLlView.setOnClickListener(null);
    whereLlView = null;
  }
}
