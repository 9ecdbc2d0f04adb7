/*
 * Binds the six views of an Insurance1021 holder, five TextViews and the ll_dwjfe LinearLayout,
 * and nulls them on unbind. The id set matches Insurance1012's except tv_jfrq in place of tv_jbrq,
 * so each holder needs its own binding class; ButterKnife.bind locates this one from the holder's
 * nested class name.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1021_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1021 target;

  @UiThread
  public MypastureAdapter3701$Insurance1021_ViewBinding(MypastureAdapter3701.Insurance1021 target,
      View source) {
    this.target = target;

    target.tvNy = Utils.findRequiredViewAsType(source, R.id.tv_ny, "field 'tvNy'", TextView.class);
    target.tvDwjfe = Utils.findRequiredViewAsType(source, R.id.tv_dwjfe, "field 'tvDwjfe'", TextView.class);
    target.tvGrjfe = Utils.findRequiredViewAsType(source, R.id.tv_grjfe, "field 'tvGrjfe'", TextView.class);
    target.tvJfjs = Utils.findRequiredViewAsType(source, R.id.tv_jfjs, "field 'tvJfjs'", TextView.class);
    target.tvJfrq = Utils.findRequiredViewAsType(source, R.id.tv_jfrq, "field 'tvJfrq'", TextView.class);
    // The LinearLayout is bound so the adapter can hide it as a whole under the jiNan flavor; it
    // must stay a LinearLayout in the layout.
    target.dwjfeLl = Utils.findRequiredViewAsType(source, R.id.ll_dwjfe, "field 'dwjfeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1021 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNy = null;
    target.tvDwjfe = null;
    target.tvGrjfe = null;
    target.tvJfjs = null;
    target.tvJfrq = null;
    target.dwjfeLl = null;
  }
}
