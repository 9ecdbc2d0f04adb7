/*
 * Binds BusinessProgressQueryActivity to its layout: the constructor looks up eleven toolbar and
 * radio views by id under the source view, casts each to its declared type and assigns it to the
 * activity's field. Each lookup fails when its view is absent, with the quoted field name in the
 * message, so a layout lacking any of these ids stops binding at that point. unbind reverses this
 * by nulling all eleven fields and its own target.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessProgressQueryActivity_ViewBinding implements Unbinder {
  private BusinessProgressQueryActivity target;

  /**
   * Marked for the UI thread. It writes straight into the activity's fields, which is why those
   * fields are package visible rather than private.
   */
  @UiThread
  public BusinessProgressQueryActivity_ViewBinding(BusinessProgressQueryActivity target,
      View source) {
    this.target = target;

    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressQueryActivity target = this.target;
    // A null target means unbind already ran. Clearing this.target before the fields makes any
    // later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.toolbar = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;
  }
}
