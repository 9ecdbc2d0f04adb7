/*
 * Connects the activity's processRv and titleTv fields to the views with ids rv_process and
 * label_toolbar_center inside the given source view, and sets those fields back to null on unbind.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZaoZhuangMakeCardProcessActivity_ViewBinding implements Unbinder {
  private ZaoZhuangMakeCardProcessActivity target;

  @UiThread
  public ZaoZhuangMakeCardProcessActivity_ViewBinding(ZaoZhuangMakeCardProcessActivity target,
      View source) {
    this.target = target;

    // The lookup fails at once if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.processRv = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'processRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaoZhuangMakeCardProcessActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processRv = null;
    target.titleTv = null;
  }
}
