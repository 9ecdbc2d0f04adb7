/*
 * Binds the four TextViews of an Insurance1051 holder and releases them on unbind. That holder is
 * built from one of two layouts depending on flavor, and this one class serves both, so each
 * layout must define tv_ny, tv_dwjfe, tv_jfjs and tv_jfrq as TextViews.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1051_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1051 target;

  @UiThread
  public MypastureAdapter3701$Insurance1051_ViewBinding(MypastureAdapter3701.Insurance1051 target,
      View source) {
    this.target = target;

    target.tvNy = Utils.findRequiredViewAsType(source, R.id.tv_ny, "field 'tvNy'", TextView.class);
    target.tvDwjfe = Utils.findRequiredViewAsType(source, R.id.tv_dwjfe, "field 'tvDwjfe'", TextView.class);
    target.tvJfjs = Utils.findRequiredViewAsType(source, R.id.tv_jfjs, "field 'tvJfjs'", TextView.class);
    // The adapter writes its fsrq value into this tv_jfrq cell.
    target.tvJfrq = Utils.findRequiredViewAsType(source, R.id.tv_jfrq, "field 'tvJfrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1051 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNy = null;
    target.tvDwjfe = null;
    target.tvJfjs = null;
    target.tvJfrq = null;
  }
}
