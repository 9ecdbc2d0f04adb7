/*
 * Binds ECardHelpActivity's views and its confirm handler. The constructor finds the title, check
 * box, picture and check row in the source view, assigns them to the activity and puts a debounced
 * listener on the confirm button that calls ecardOnClick. The button view is kept only so unbind
 * can detach its listener. unbind nulls the fields and the listener once; a second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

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

public class ECardHelpActivity_ViewBinding implements Unbinder {
  private ECardHelpActivity target;

  private View ecardButtonView;

  @UiThread
  public ECardHelpActivity_ViewBinding(final ECardHelpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.ecardCb = Utils.findRequiredViewAsType(source, R.id.cb_ecard, "field 'ecardCb'", CheckBox.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.rrCheck = Utils.findRequiredViewAsType(source, R.id.rrlayout_check, "field 'rrCheck'", RelativeLayout.class);
    // The confirm button is not stored on the activity, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.bt_ecard, "method 'ecardOnClick'");
    ecardButtonView = view;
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
    ECardHelpActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind fails the null check above.
    this.target = null;

    target.titleTv = null;
    target.ecardCb = null;
    target.picIv = null;
    target.rrCheck = null;

    // Removing the listener drops its reference to the activity.
    ecardButtonView.setOnClickListener(null);
    ecardButtonView = null;
  }
}
