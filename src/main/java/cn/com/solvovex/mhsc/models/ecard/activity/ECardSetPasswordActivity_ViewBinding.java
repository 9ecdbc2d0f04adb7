/*
 * Binds the password screen's eight views into the activity and routes the close icon to
 * onCloseClick. The constructor fills pw0Iv to pw5Iv, titleTv and tipTv from the source hierarchy,
 * and each lookup requires the view to exist with the given type. unbind nulls all of them and
 * detaches the click listener.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ECardSetPasswordActivity_ViewBinding implements Unbinder {
  private ECardSetPasswordActivity target;

  private View closeView;

  @UiThread
  public ECardSetPasswordActivity_ViewBinding(final ECardSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws, naming the field, when the id is absent or has another type. A layout
    // change therefore fails at bind time instead of later as a null view.
    target.pw0Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw0, "field 'pw0Iv'", ImageView.class);
    target.pw1Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw1, "field 'pw1Iv'", ImageView.class);
    target.pw2Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw2, "field 'pw2Iv'", ImageView.class);
    target.pw3Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw3, "field 'pw3Iv'", ImageView.class);
    target.pw4Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw4, "field 'pw4Iv'", ImageView.class);
    target.pw5Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw5, "field 'pw5Iv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not call onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardSetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pw0Iv = null;
    target.pw1Iv = null;
    target.pw2Iv = null;
    target.pw3Iv = null;
    target.pw4Iv = null;
    target.pw5Iv = null;
    target.titleTv = null;
    target.tipTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
