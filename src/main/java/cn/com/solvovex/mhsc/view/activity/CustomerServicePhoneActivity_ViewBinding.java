/*
 * Connects CustomerServicePhoneActivity's @BindView fields to the views found in the given source
 * view, and sets them back to null on unbind. The activity's null checks on txtDesc rely on that
 * unbind step.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CustomerServicePhoneActivity_ViewBinding implements Unbinder {
  private CustomerServicePhoneActivity target;

  @UiThread
  public CustomerServicePhoneActivity_ViewBinding(CustomerServicePhoneActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // second number row and icon must therefore exist in the layout for every flavor, not just
    // weiHai.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.txtSocialPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_socialphone_number, "field 'txtSocialPhoneNumber'", TextView.class);
    target.ivSocialPhone = Utils.findRequiredViewAsType(source, R.id.iv_socialphone, "field 'ivSocialPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServicePhoneActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once txtDesc is null, the activity's hotline callbacks skip all view updates instead of
    // touching released views.
    target.txtDesc = null;
    target.txtPhoneNumber = null;
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.ivPhone = null;
    target.txtSocialPhoneNumber = null;
    target.ivSocialPhone = null;
  }
}
