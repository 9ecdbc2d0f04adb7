/*
 * Connects ApplyCardActivity's annotated fields to views in a layout. The constructor looks up
 * each id in the source view and assigns it to the target, and Utils.findRequiredViewAsType throws
 * when a view is missing or of the wrong type. The save button also gets a debouncing click
 * listener that calls onSaveClick. unbind reverses this: it nulls every field, removes that
 * listener and refuses to run twice.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.applycard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ApplyCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null target here means the bindings are already gone.
   */
  private ApplyCardActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View saveView;

  /**
   * Runs on the UI thread after the activity's content view is set, because every id is searched
   * for inside source.
   */
  @UiThread
  public ApplyCardActivity_ViewBinding(final ApplyCardActivity target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_info_name = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_info_name'", TextView.class);
    target.tv_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tv_info_sex'", TextView.class);
    target.tv_info_birthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tv_info_birthday'", TextView.class);
    target.tv_info_card = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'tv_info_card'", TextView.class);
    target.rl_info_nation = Utils.findRequiredViewAsType(source, R.id.rl_info_nation, "field 'rl_info_nation'", RelativeLayout.class);
    target.tv_info_nation = Utils.findRequiredViewAsType(source, R.id.tv_info_nation, "field 'tv_info_nation'", TextView.class);
    target.rl_info_residence = Utils.findRequiredViewAsType(source, R.id.rl_info_residence, "field 'rl_info_residence'", RelativeLayout.class);
    target.tv_info_residence = Utils.findRequiredViewAsType(source, R.id.tv_info_residence, "field 'tv_info_residence'", TextView.class);
    target.rl_info_education = Utils.findRequiredViewAsType(source, R.id.rl_info_education, "field 'rl_info_education'", RelativeLayout.class);
    target.tv_info_education = Utils.findRequiredViewAsType(source, R.id.tv_info_education, "field 'tv_info_education'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'saveTv'", TextView.class);
    target.et_mes_address = Utils.findRequiredViewAsType(source, R.id.et_mes_address, "field 'et_mes_address'", EditText.class);
    target.et_info_phone = Utils.findRequiredViewAsType(source, R.id.et_info_phone, "field 'et_info_phone'", EditText.class);
    target.et_info_code = Utils.findRequiredViewAsType(source, R.id.et_info_code, "field 'et_info_code'", EditText.class);
    target.et_info_help_phone = Utils.findRequiredViewAsType(source, R.id.et_info_help_phone, "field 'et_info_help_phone'", EditText.class);
    // Looked up as a plain View first, so the same object can be cast into saveBtn and also kept
    // in saveView.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'saveBtn' and method 'onSaveClick'");
    target.saveBtn = Utils.castView(view, R.id.bt_save, "field 'saveBtn'", Button.class);
    saveView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    target.rl_hyzk = Utils.findRequiredViewAsType(source, R.id.rl_hyzk, "field 'rl_hyzk'", RelativeLayout.class);
    target.tv_hyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'tv_hyzk'", TextView.class);
    target.rl_yhbh = Utils.findRequiredViewAsType(source, R.id.rl_yhbh, "field 'rl_yhbh'", RelativeLayout.class);
    target.tv_yhbh = Utils.findRequiredViewAsType(source, R.id.tv_yhbh, "field 'tv_yhbh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCardActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbind.
    target.iv_back = null;
    target.titleTv = null;
    target.tv_info_name = null;
    target.tv_info_sex = null;
    target.tv_info_birthday = null;
    target.tv_info_card = null;
    target.rl_info_nation = null;
    target.tv_info_nation = null;
    target.rl_info_residence = null;
    target.tv_info_residence = null;
    target.rl_info_education = null;
    target.tv_info_education = null;
    target.saveTv = null;
    target.et_mes_address = null;
    target.et_info_phone = null;
    target.et_info_code = null;
    target.et_info_help_phone = null;
    target.saveBtn = null;
    target.rl_hyzk = null;
    target.tv_hyzk = null;
    target.rl_yhbh = null;
    target.tv_yhbh = null;

    // The listener held a reference to target, so it is removed before saveView is released.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
