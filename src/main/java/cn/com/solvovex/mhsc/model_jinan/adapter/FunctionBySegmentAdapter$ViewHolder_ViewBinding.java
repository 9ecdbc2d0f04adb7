/*
 * Fills iconIv and nameTv of a FunctionBySegmentAdapter.ViewHolder from its item view and clears
 * them in unbind, which throws if called a second time.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionBySegmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionBySegmentAdapter.ViewHolder target;

  @UiThread
  public FunctionBySegmentAdapter$ViewHolder_ViewBinding(FunctionBySegmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, so
    // item_home_editable_function must contain both views.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionBySegmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
  }
}
