/*
 * Connects TrustActivity's eleven annotated view fields to the views in its layout and later
 * clears them. The constructor looks up each id in source and casts the view to the field's type,
 * and unbind sets every field back to null. ButterKnife.bind finds this class by the activity's
 * class name plus "_ViewBinding", so its id-to-field pairs must match the @BindView annotations.
 */
package cn.com.solvovex.mhsc.models.trust.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrustActivity_ViewBinding implements Unbinder {
  private TrustActivity target;

  @UiThread
  public TrustActivity_ViewBinding(TrustActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, naming the
    // field in the message, so a layout change fails here rather than later as a null view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // llayout_contioner, the container every fragment transaction targets, binds to
    // llayoutFragmentContainer.
    target.llayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.llayout_contioner, "field 'llayoutFragmentContainer'", LinearLayout.class);
    target.llayoutRadio = Utils.findRequiredViewAsType(source, R.id.llayout_radio, "field 'llayoutRadio'", LinearLayout.class);
    target.txtWorkersEndowment = Utils.findRequiredViewAsType(source, R.id.txt_workers_endowment, "field 'txtWorkersEndowment'", TextView.class);
    target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", TextView.class);
    target.txt_igno = Utils.findRequiredViewAsType(source, R.id.txt_igno, "field 'txt_igno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.radioGroup = null;
    target.llayoutFragmentContainer = null;
    target.llayoutRadio = null;
    target.txtWorkersEndowment = null;
    target.txt_close = null;
    target.txt_igno = null;
  }
}
