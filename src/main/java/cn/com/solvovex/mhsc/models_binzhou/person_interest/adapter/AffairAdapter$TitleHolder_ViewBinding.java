/*
 * Fills the icon ImageView and label TextView of an AffairAdapter.TitleHolder by id from its item
 * view at construction, and nulls both on unbind. A second unbind throws, because the target
 * reference has already been cleared.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AffairAdapter$TitleHolder_ViewBinding implements Unbinder {
  private AffairAdapter.TitleHolder target;

  @UiThread
  public AffairAdapter$TitleHolder_ViewBinding(AffairAdapter.TitleHolder target, View source) {
    this.target = target;

    // This lookup expects an ImageView, unlike the other bindings, and throws if the view under
    // iv_icon is of a different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffairAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
  }
}
