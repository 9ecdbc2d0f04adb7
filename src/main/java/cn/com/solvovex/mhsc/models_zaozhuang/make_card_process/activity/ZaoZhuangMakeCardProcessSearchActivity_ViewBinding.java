/*
 * Connects the search activity's four view fields (title, number input, search button and reminder
 * text) to their layout ids inside the given source view, and sets them back to null on unbind.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZaoZhuangMakeCardProcessSearchActivity_ViewBinding implements Unbinder {
  private ZaoZhuangMakeCardProcessSearchActivity target;

  @UiThread
  public ZaoZhuangMakeCardProcessSearchActivity_ViewBinding(
      ZaoZhuangMakeCardProcessSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view has another type, and the error
    // message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'numberEt'", EditText.class);
    target.searchBt = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'searchBt'", Button.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'remindTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaoZhuangMakeCardProcessSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any second unbind throws instead of running again.
    this.target = null;

    target.titleTv = null;
    target.numberEt = null;
    target.searchBt = null;
    target.remindTv = null;
  }
}
