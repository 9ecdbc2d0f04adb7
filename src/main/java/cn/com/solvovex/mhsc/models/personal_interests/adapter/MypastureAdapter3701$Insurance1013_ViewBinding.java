/*
 * Binds the three TextViews of an Insurance1013 holder to their views in the row by id and
 * releases them on unbind. unbind may run only once; after the first call target is null and a
 * second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1013_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1013 target;

  @UiThread
  public MypastureAdapter3701$Insurance1013_ViewBinding(MypastureAdapter3701.Insurance1013 target,
      View source) {
    this.target = target;

    // tv_qsny is also an id in the Insurance1011 layout; lookups are scoped to source, so the
    // shared name does not clash.
    target.tvQsny = Utils.findRequiredViewAsType(source, R.id.tv_qsny, "field 'tvQsny'", TextView.class);
    target.tvZzny = Utils.findRequiredViewAsType(source, R.id.tv_zzny, "field 'tvZzny'", TextView.class);
    target.tvZdsc = Utils.findRequiredViewAsType(source, R.id.tv_zdsc, "field 'tvZdsc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1013 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQsny = null;
    target.tvZzny = null;
    target.tvZdsc = null;
  }
}
