/*
 * Connects AliIdentityFragment to its inflated layout. The constructor looks up five views by id,
 * assigns them to the fragment's fields and routes clicks on iv_home to onHomeClick; unbind
 * reverses this. Only iv_home gets a listener, so it is kept in viewIvHome for later removal.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AliIdentityFragment_ViewBinding implements Unbinder {
  private AliIdentityFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewIvHome;

  @UiThread
  public AliIdentityFragment_ViewBinding(final AliIdentityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout has no iv_home; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onHomeClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", TextView.class);
    viewIvHome = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick(v);
      }
    });
    // Each remaining lookup finds and casts in one step and likewise fails if the id is missing or
    // the view has another type.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliIdentityFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are released.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.btnNext = null;
    target.txtDesc = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // class.
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
  }
}
