/*
 * Assigns the views of the e-card entrance layout to EcardEntranceActivity's fields by id. Here it
 * binds no click handlers; the activity sets its own listeners in updateLevelViews. unbind clears
 * the fields and can be called only once.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EcardEntranceActivity_ViewBinding implements Unbinder {
  private EcardEntranceActivity target;

  @UiThread
  public EcardEntranceActivity_ViewBinding(EcardEntranceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has another type, so layout and field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tvTsxxTop = Utils.findRequiredViewAsType(source, R.id.tv_tsxx_top, "field 'tvTsxxTop'", TextView.class);
    target.rlLevel1 = Utils.findRequiredViewAsType(source, R.id.rl_level_1, "field 'rlLevel1'", RelativeLayout.class);
    target.tvLevel1State = Utils.findRequiredViewAsType(source, R.id.tv_level_1_state, "field 'tvLevel1State'", TextView.class);
    target.tvLevel1Label = Utils.findRequiredViewAsType(source, R.id.tv_level_1_label, "field 'tvLevel1Label'", TextView.class);
    target.rlLevel2 = Utils.findRequiredViewAsType(source, R.id.rl_level_2, "field 'rlLevel2'", RelativeLayout.class);
    target.tvLevel2State = Utils.findRequiredViewAsType(source, R.id.tv_level_2_state, "field 'tvLevel2State'", TextView.class);
    target.tvLevel2Label = Utils.findRequiredViewAsType(source, R.id.tv_level_2_label, "field 'tvLevel2Label'", TextView.class);
    target.tvTsxxBottom = Utils.findRequiredViewAsType(source, R.id.tv_tsxx_bottom, "field 'tvTsxxBottom'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcardEntranceActivity target = this.target;
    // Calling unbind twice throws, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new binding must be added in both
    // places.
    target.tvTitle = null;
    target.tvTsxxTop = null;
    target.rlLevel1 = null;
    target.tvLevel1State = null;
    target.tvLevel1Label = null;
    target.rlLevel2 = null;
    target.tvLevel2State = null;
    target.tvLevel2Label = null;
    target.tvTsxxBottom = null;
    target.rlPay = null;
    target.tvPay = null;
  }
}
