/*
 * Binds the activity's five views by id when constructed and clears all of them in unbind.
 * findRequiredViewAsType throws if a required view is missing from the layout.
 */
package cn.com.solvovex.mhsc.models.baidu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target, View source) {
    this.target = target;

    // Each quoted string names its field in the error raised when that view cannot be found.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView
        .class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.rbDotShow = Utils.findRequiredViewAsType(source, R.id.rb_dot_show, "field 'rbDotShow'", RadioButton.class);
    target.rbDotSearch = Utils.findRequiredViewAsType(source, R.id.rb_dot_search, "field 'rbDotSearch'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduMapActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its layout views once unbinding is
    // done.
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.rbDotShow = null;
    target.rbDotSearch = null;
    target.radioGroup = null;
  }
}
