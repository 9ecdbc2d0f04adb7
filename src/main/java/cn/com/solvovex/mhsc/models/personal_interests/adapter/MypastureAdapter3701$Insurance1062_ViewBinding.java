/*
 * Binds the four TextViews of an Insurance1062 holder, shared by 1061, 1062 and 1071 rows, and
 * clears them on unbind. Binding happens once per holder, so a recycled holder keeps these
 * references and only their text changes between rows.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1062_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1062 target;

  @UiThread
  public MypastureAdapter3701$Insurance1062_ViewBinding(MypastureAdapter3701.Insurance1062 target,
      View source) {
    this.target = target;

    target.tvQsnf = Utils.findRequiredViewAsType(source, R.id.tv_qsnf, "field 'tvQsnf'", TextView.class);
    target.tvJfrq = Utils.findRequiredViewAsType(source, R.id.tv_jfrq, "field 'tvJfrq'", TextView.class);
    // tvJe is the cell the adapter colors and underlines through its paint for clickable 1062 and
    // 1071 rows, so it must stay a TextView.
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvSblx = Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'tvSblx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1062 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQsnf = null;
    target.tvJfrq = null;
    target.tvJe = null;
    target.tvSblx = null;
  }
}
