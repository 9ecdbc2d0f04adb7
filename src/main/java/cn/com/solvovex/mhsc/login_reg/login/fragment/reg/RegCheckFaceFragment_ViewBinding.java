/*
 * Binds RegCheckFaceFragment's view fields to views looked up in the given layout, and routes
 * clicks on iv_home to onHomeClick through a debouncing listener that suppresses rapid repeat
 * clicks. Every lookup is required, so a missing id or a wrong view type throws while binding.
 * unbind clears the fields and the iv_home listener. btn_next and iv_cancle get their listeners in
 * the fragment itself.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegCheckFaceFragment_ViewBinding implements Unbinder {
  private RegCheckFaceFragment target;

  private View ivHomeView;

  @UiThread
  public RegCheckFaceFragment_ViewBinding(final RegCheckFaceFragment target, View source) {
    this.target = target;

    View view;
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onHomeClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", TextView.class);
    // The view is kept so that unbind can remove the listener from the same view.
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick(v);
      }
    });
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegCheckFaceFragment target = this.target;
    // A second unbind call fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.next = null;
    target.ivHome = null;
    target.ivCancle = null;
    target.txtDesc = null;

    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
