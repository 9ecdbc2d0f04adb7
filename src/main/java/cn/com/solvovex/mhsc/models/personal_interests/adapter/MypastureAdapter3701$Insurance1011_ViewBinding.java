/*
 * Connects the four TextView fields of an Insurance1011 row holder to views found by id under the
 * row, and nulls them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class from the holder's nested class name, so the two names must stay in step.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1011_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1011 target;

  @UiThread
  public MypastureAdapter3701$Insurance1011_ViewBinding(MypastureAdapter3701.Insurance1011 target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // found is not a TextView.
    target.tvQsny = Utils.findRequiredViewAsType(source, R.id.tv_qsny, "field 'tvQsny'", TextView.class);
    target.tvDwjfe = Utils.findRequiredViewAsType(source, R.id.tv_dwjfe, "field 'tvDwjfe'", TextView.class);
    target.tvGrjfe = Utils.findRequiredViewAsType(source, R.id.tv_grjfe, "field 'tvGrjfe'", TextView.class);
    target.tvJfys = Utils.findRequiredViewAsType(source, R.id.tv_jfys, "field 'tvJfys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1011 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQsny = null;
    target.tvDwjfe = null;
    target.tvGrjfe = null;
    target.tvJfys = null;
  }
}
