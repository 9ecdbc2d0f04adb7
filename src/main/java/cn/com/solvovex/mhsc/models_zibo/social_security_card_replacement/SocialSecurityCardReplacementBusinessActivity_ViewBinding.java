/*
 * ButterKnife binder for SocialSecurityCardReplacementBusinessActivity. The constructor, reached
 * through ButterKnife.bind in onCreate, fills the five @BindView fields from the content view, and
 * unbind clears them. Each lookup requires its id to exist with the stated type, such as
 * AutoStateLayout for layout_state, so a layout change must keep these ids and types.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class SocialSecurityCardReplacementBusinessActivity_ViewBinding implements Unbinder {
  private SocialSecurityCardReplacementBusinessActivity target;

  @UiThread
  public SocialSecurityCardReplacementBusinessActivity_ViewBinding(SocialSecurityCardReplacementBusinessActivity target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", AutoStateLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSecurityCardReplacementBusinessActivity target = this.target;
    // A second unbind call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.titleTv = null;
    target.tvContent = null;
    target.cbAgree = null;
    target.layoutState = null;
    target.llNext = null;
  }
}
