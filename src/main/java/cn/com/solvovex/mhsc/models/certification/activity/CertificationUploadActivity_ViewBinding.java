/*
 * Finds eight views of CertificationUploadActivity in the given root view and assigns them to the
 * activity's fields. It also wires three buttons to the activity's again, goFinish and
 * certificateSuccess methods through debouncing click listeners. Those three views are kept so
 * unbind can detach their listeners as well as clear the fields. The activity reference is nulled
 * on the first unbind, so a second call throws.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationUploadActivity_ViewBinding implements Unbinder {
  private CertificationUploadActivity activity;

  /**
   * Held only so unbind can remove the click listeners it set.
   */
  private View again;
  private View finishView;
  private View confirmView;

  @UiThread
  public CertificationUploadActivity_ViewBinding(final CertificationUploadActivity activity,
      View source) {
    this.activity = activity;
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    activity.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    activity.uploadIv = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'uploadIv'", ImageView.class);
    activity.remindTv = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'remindTv'", TextView.class);
    // findRequiredView plus castView is used because the same view needs both a typed field and a
    // click listener. The description names both in the error if the id is missing.
    View view = Utils.findRequiredView(source, R.id.bt_again, "field 'againBt' and method 'again'");
    activity.againBt = Utils.castView(view, R.id.bt_again, "field 'againBt'", Button.class);
    again = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.again();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'finishBt' and method 'goFinish'");
    activity.finishBt = Utils.castView(view, R.id.bt_finish, "field 'finishBt'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.goFinish();
      }
    });
    activity.checkLl = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'checkLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'certificateSuccess'");
    activity.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.certificateSuccess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationUploadActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call throw.
    activity = null;

    target.titleTv = null;
    target.backIv = null;
    target.uploadIv = null;
    target.remindTv = null;
    target.againBt = null;
    target.finishBt = null;
    target.checkLl = null;
    target.btn_confirm = null;

    // Listeners are removed so the views no longer call into the released activity.
    again.setOnClickListener(null);
    again = null;
    finishView.setOnClickListener(null);
    finishView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
