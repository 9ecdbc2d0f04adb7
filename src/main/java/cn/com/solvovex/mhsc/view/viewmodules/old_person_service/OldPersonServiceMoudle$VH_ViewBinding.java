/*
 * Connects the two view fields of an OldPersonServiceMoudle.VH to views found by id under a source
 * view, and clears them again in unbind. Utils.findRequiredViewAsType makes the constructor throw
 * if either id is absent or has the wrong view type.
 */
package cn.com.solvovex.mhsc.view.viewmodules.old_person_service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class OldPersonServiceMoudle$VH_ViewBinding implements Unbinder {
  private OldPersonServiceMoudle.VH target;

  @UiThread
  public OldPersonServiceMoudle$VH_ViewBinding(OldPersonServiceMoudle.VH target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldPersonServiceMoudle.VH target = this.target;
    // Keeping the target until unbind lets a second call be detected: the reference is dropped
    // before the fields are nulled, so a repeated unbind throws instead of silently clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_name = null;
  }
}
