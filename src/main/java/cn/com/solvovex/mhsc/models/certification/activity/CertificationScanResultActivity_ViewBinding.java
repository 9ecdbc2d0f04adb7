/*
 * Finds the four views of CertificationScanResultActivity in the given root view and stores them
 * in the activity's fields. unbind clears those fields again. The activity reference doubles as a
 * flag: it is nulled on the first unbind, so a second call throws.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationScanResultActivity_ViewBinding implements Unbinder {
  private CertificationScanResultActivity activity;

  @UiThread
  public CertificationScanResultActivity_ViewBinding(CertificationScanResultActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    activity.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveTv'", TextView.class);
    activity.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    activity.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationScanResultActivity target = activity;
    // activity is nulled just below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleTv = null;
    target.saveTv = null;
    target.nameEt = null;
    target.idEt = null;
  }
}
