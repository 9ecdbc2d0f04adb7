/*
 * Connects ModifyPasswordZBFragment's five view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. Utils.findRequiredViewAsType fails at bind time when an
 * id is missing or its view has another type, naming the quoted field in the message.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ModifyPasswordZBFragment_ViewBinding implements Unbinder {
  private ModifyPasswordZBFragment target;

  @UiThread
  public ModifyPasswordZBFragment_ViewBinding(ModifyPasswordZBFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
    target.startLl = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'startLl'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'backTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordZBFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the bound flag is reset even if a field assignment were to
    // fail.
    this.target = null;

    target.titleTv = null;
    target.cancelTv = null;
    target.startLl = null;
    target.contentTv = null;
    target.backTv = null;
  }
}
