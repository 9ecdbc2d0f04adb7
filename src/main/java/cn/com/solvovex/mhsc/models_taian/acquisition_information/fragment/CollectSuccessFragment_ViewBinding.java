/*
 * Connects CollectSuccessFragment's three view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CollectSuccessFragment_ViewBinding implements Unbinder {
  private CollectSuccessFragment fragment;

  @UiThread
  public CollectSuccessFragment_ViewBinding(CollectSuccessFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    fragment.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    fragment.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    fragment.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSuccessFragment fragment = this.fragment;
    // A second unbind fails here, because the first call already cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.titleTv = null;
    fragment.backIv = null;
    fragment.confirmBtn = null;
  }
}
