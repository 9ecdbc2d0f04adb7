/*
 * Connects EmergencyRecordActivity's view fields to the inflated layout and releases them in
 * unbind. Each lookup finds the id in source and casts the view to the field's declared type.
 * ButterKnife throws, naming the field, when a view is missing.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmergencyRecordActivity_ViewBinding implements Unbinder {
  private EmergencyRecordActivity target;

  @UiThread
  public EmergencyRecordActivity_ViewBinding(EmergencyRecordActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // rl_tips is looked up without a cast because its field is a plain View.
    target.rl_tips = Utils.findRequiredView(source, R.id.rl_tips, "field 'rl_tips'");
    target.btn_konw = Utils.findRequiredViewAsType(source, R.id.btn_konw, "field 'btn_konw'", Button.class);
    target.btn_never_show = Utils.findRequiredViewAsType(source, R.id.btn_never_show, "field 'btn_never_show'", Button.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields again.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_add = null;
    target.iv_back = null;
    target.rl_tips = null;
    target.btn_konw = null;
    target.btn_never_show = null;
    target.tv_message = null;
  }
}
