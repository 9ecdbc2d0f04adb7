/*
 * Binds the tv_ffny and tv_ffje TextViews of an Insurance1014 holder and clears them on unbind.
 * Lookups run on the UI thread against the row view passed in as source, and either one throws if
 * its id is missing.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1014_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1014 target;

  @UiThread
  public MypastureAdapter3701$Insurance1014_ViewBinding(MypastureAdapter3701.Insurance1014 target,
      View source) {
    this.target = target;

    target.tvFfny = Utils.findRequiredViewAsType(source, R.id.tv_ffny, "field 'tvFfny'", TextView.class);
    target.tvFfje = Utils.findRequiredViewAsType(source, R.id.tv_ffje, "field 'tvFfje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1014 target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFfny = null;
    target.tvFfje = null;
  }
}
