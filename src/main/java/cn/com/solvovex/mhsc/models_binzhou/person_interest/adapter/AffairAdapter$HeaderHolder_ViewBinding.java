/*
 * Fills the three TextView fields of an AffairAdapter.HeaderHolder by id from its item view when
 * constructed, and nulls them again on unbind. After unbind the holder has no views, and the
 * binding cannot be used again.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AffairAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private AffairAdapter.HeaderHolder target;

  @UiThread
  public AffairAdapter$HeaderHolder_ViewBinding(AffairAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Throws during construction if the header layout is missing any of these ids or has a view
    // there that is not a TextView.
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvShbzh = Utils.findRequiredViewAsType(source, R.id.tv_shbzh, "field 'tvShbzh'", TextView.class);
    target.tvSjfw = Utils.findRequiredViewAsType(source, R.id.tv_sjfw, "field 'tvSjfw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffairAdapter.HeaderHolder target = this.target;
    // The target is cleared before its fields, so any later call fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXm = null;
    target.tvShbzh = null;
    target.tvSjfw = null;
  }
}
