/*
 * Binds the four TextViews of an Insurance1082 holder, shared by 1081 and 1082 rows, and nulls
 * them on unbind. A second unbind throws IllegalStateException because the first one already
 * cleared target.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureAdapter3701$Insurance1082_ViewBinding implements Unbinder {
  private MypastureAdapter3701.Insurance1082 target;

  @UiThread
  public MypastureAdapter3701$Insurance1082_ViewBinding(MypastureAdapter3701.Insurance1082 target,
      View source) {
    this.target = target;

    // Filled with dyxsny for 1081 rows and with a qsny-zzny range for 1082 rows.
    target.tvDdxsny = Utils.findRequiredViewAsType(source, R.id.tv_ddxsny, "field 'tvDdxsny'", TextView.class);
    // tv_grjn is the amount the adapter colors and underlines on clickable 1082 rows.
    target.tvGrjn = Utils.findRequiredViewAsType(source, R.id.tv_grjn, "field 'tvGrjn'", TextView.class);
    target.tvJfdc = Utils.findRequiredViewAsType(source, R.id.tv_jfdc, "field 'tvJfdc'", TextView.class);
    target.tvJfrq = Utils.findRequiredViewAsType(source, R.id.tv_jfrq, "field 'tvJfrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypastureAdapter3701.Insurance1082 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDdxsny = null;
    target.tvGrjn = null;
    target.tvJfdc = null;
    target.tvJfrq = null;
  }
}
