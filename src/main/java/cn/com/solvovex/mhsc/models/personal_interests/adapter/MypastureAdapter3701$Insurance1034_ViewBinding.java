/*
 * Binds the six TextViews of an Insurance1034 holder, which serves both 1034 and 1083 rows, and
 * clears them on unbind. The constructor binds every field at once, so the layout that holder uses
 * must define all six ids; a missing one stops binding with an exception naming its field.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1034_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1034 target;

  @UiThread
  public MypastureAdapter3701$Insurance1034_ViewBinding(MypastureAdapter3701.Insurance1034 target,
      View source) {
    this.target = target;

    target.tvZssj = Utils.findRequiredViewAsType(source, R.id.tv_zssj, "field 'tvZssj'", TextView.class);
    target.tvTclb = Utils.findRequiredViewAsType(source, R.id.tv_tclb, "field 'tvTclb'", TextView.class);
    target.tvZfje = Utils.findRequiredViewAsType(source, R.id.tv_zfje, "field 'tvZfje'", TextView.class);
    target.tvBxje = Utils.findRequiredViewAsType(source, R.id.tv_bxje, "field 'tvBxje'", TextView.class);
    target.tvFyze = Utils.findRequiredViewAsType(source, R.id.tv_fyze, "field 'tvFyze'", TextView.class);
    target.tvYymc = Utils.findRequiredViewAsType(source, R.id.tv_yymc, "field 'tvYymc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1034 target = this.target;
    // The local copy is taken before this.target is nulled so the fields can still be cleared
    // after the binding is marked released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZssj = null;
    target.tvTclb = null;
    target.tvZfje = null;
    target.tvBxje = null;
    target.tvFyze = null;
    target.tvYymc = null;
  }
}
