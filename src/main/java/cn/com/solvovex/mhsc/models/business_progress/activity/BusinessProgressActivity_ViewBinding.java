/*
 * Links BusinessProgressActivity to its layout: the constructor looks up the two radio buttons,
 * the radio group and the center toolbar label by id under the source view and stores each in the
 * activity's matching field, failing if one is missing. unbind nulls those four fields and drops
 * its target, and a repeat call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessProgressActivity_ViewBinding implements Unbinder {
  private BusinessProgressActivity target;

  @UiThread
  public BusinessProgressActivity_ViewBinding(BusinessProgressActivity target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'txt_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;
    target.txt_title = null;
  }
}
