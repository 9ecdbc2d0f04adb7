/*
 * Connects the two view fields of a PersonInternetBusinessModule.VH to views found by id under a
 * source view, and clears them in unbind. Utils.findRequiredViewAsType makes the constructor throw
 * if either id is missing or has the wrong view type.
 */
package cn.com.solvovex.mhsc.view.viewmodules.person_internet_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PersonInternetBusinessModule$VH_ViewBinding implements Unbinder {
  private PersonInternetBusinessModule.VH target;

  @UiThread
  public PersonInternetBusinessModule$VH_ViewBinding(PersonInternetBusinessModule.VH target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInternetBusinessModule.VH target = this.target;
    // The target is cleared before its fields, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_name = null;
  }
}
