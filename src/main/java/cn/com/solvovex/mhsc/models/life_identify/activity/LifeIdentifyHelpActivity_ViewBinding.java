/*
 * Binds the help screen's views into a LifeIdentifyHelpActivity and routes clicks on the bt_ecard
 * button to its ecardOnClick method. The constructor fills four fields and installs the click
 * listener. unbind nulls the fields, detaches the listener and drops the target, and it throws if
 * called a second time.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LifeIdentifyHelpActivity_ViewBinding implements Unbinder {
  private LifeIdentifyHelpActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View ecardButtonView;

  @UiThread
  public LifeIdentifyHelpActivity_ViewBinding(final LifeIdentifyHelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.ecardCb = Utils.findRequiredViewAsType(source, R.id.cb_ecard, "field 'ecardCb'", CheckBox.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.rrCheck = Utils.findRequiredViewAsType(source, R.id.rrlayout_check, "field 'rrCheck'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ecard, "method 'ecardOnClick'");
    ecardButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls ecardOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ecardOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeIdentifyHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.ecardCb = null;
    target.picIv = null;
    target.rrCheck = null;

    ecardButtonView.setOnClickListener(null);
    ecardButtonView = null;
  }
}
