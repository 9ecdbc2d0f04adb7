/*
 * Connects ProcessInitializationActivity's view fields to views found by id in a source view, and
 * clears them again. The constructor fills all seven fields and throws if any id is missing or
 * points to a view of another type. unbind may run only once; after it, every one of those fields
 * is null.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProcessInitializationActivity_ViewBinding implements Unbinder {
  private ProcessInitializationActivity target;

  @UiThread
  public ProcessInitializationActivity_ViewBinding(ProcessInitializationActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the exception message when the id
    // is missing or the view has a different type.
    target.waitingLl = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'waitingLl'", LinearLayout.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'containerLl'", LinearLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessInitializationActivity target = this.target;
    // target is cleared on the first call, so a second unbind reaches the null check and throws.
    // This enforces single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitingLl = null;
    target.containerLl = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.txtDesc = null;
    target.imageView = null;
  }
}
