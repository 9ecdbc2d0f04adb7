/*
 * Binds ProcessResultActivity's four view fields by id, as required views of their declared types,
 * and nulls them on unbind. Binding fails if the layout lacks one of the ids or the view type
 * differs. A second unbind throws, because the first call clears target.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProcessResultActivity_ViewBinding implements Unbinder {
  private ProcessResultActivity target;

  @UiThread
  public ProcessResultActivity_ViewBinding(ProcessResultActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'confirmBt'", Button.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.confirmBt = null;
    target.tipTv = null;
  }
}
