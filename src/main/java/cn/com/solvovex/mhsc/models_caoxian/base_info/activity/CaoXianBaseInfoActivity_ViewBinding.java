/*
 * Sets CaoXianBaseInfoActivity's siInfoLayout, modifyInfoLayout and titleTv from views found by id
 * in a source view. unbind sets all three back to null, so the activity no longer refers to those
 * views.
 */
package cn.com.solvovex.mhsc.models_caoxian.base_info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CaoXianBaseInfoActivity_ViewBinding implements Unbinder {
  private CaoXianBaseInfoActivity target;

  @UiThread
  public CaoXianBaseInfoActivity_ViewBinding(CaoXianBaseInfoActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist and the view to be of the stated class; the quoted field
    // name shows which lookup failed.
    target.siInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_si_info, "field 'siInfoLayout'", RelativeLayout.class);
    target.modifyInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_modify_info, "field 'modifyInfoLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaoXianBaseInfoActivity target = this.target;
    // unbind can run only once for each binding; after target has been set to null, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siInfoLayout = null;
    target.modifyInfoLayout = null;
    target.titleTv = null;
  }
}
