/*
 * Binds WorkersCancelActivity's thirteen text fields to views in its layout and wires the cancel
 * button to the activity's no-argument onViewClicked, then undoes both in unbind. The constructor
 * fills the fields and keeps the button view. unbind uses that kept view to remove the listener
 * and clears every field.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WorkersCancelActivity_ViewBinding implements Unbinder {
  private WorkersCancelActivity target;

  /**
   * Held only so unbind can remove the button's listener; the button has no field on the activity.
   */
  private View viewCancel;

  @UiThread
  public WorkersCancelActivity_ViewBinding(final WorkersCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not a TextView,
    // so the layout must contain all thirteen views.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tvSfzhm'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvDwmc = Utils.findRequiredViewAsType(source, R.id.tv_dwmc, "field 'tvDwmc'", TextView.class);
    target.tvSqlx = Utils.findRequiredViewAsType(source, R.id.tv_sqlx, "field 'tvSqlx'", TextView.class);
    target.tvSfyd = Utils.findRequiredViewAsType(source, R.id.tv_sfyd, "field 'tvSfyd'", TextView.class);
    target.tvRylb = Utils.findRequiredViewAsType(source, R.id.tv_rylb, "field 'tvRylb'", TextView.class);
    target.tvDdyljg = Utils.findRequiredViewAsType(source, R.id.tv_ddyljg, "field 'tvDdyljg'", TextView.class);
    target.tvSbbzdm = Utils.findRequiredViewAsType(source, R.id.tv_sbbzdm, "field 'tvSbbzdm'", TextView.class);
    target.tvYmgzh = Utils.findRequiredViewAsType(source, R.id.tv_ymgzh, "field 'tvYmgzh'", TextView.class);
    target.tvYmgbzmc = Utils.findRequiredViewAsType(source, R.id.tv_ymgbzmc, "field 'tvYmgbzmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled; the
    // View argument is not passed on, because the handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    WorkersCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields are null, so the activity must not use them after unbind.
    target.labelToolbarCenter = null;
    target.tvName = null;
    target.tvSfzhm = null;
    target.tvSex = null;
    target.tvLxdh = null;
    target.tvDwmc = null;
    target.tvSqlx = null;
    target.tvSfyd = null;
    target.tvRylb = null;
    target.tvDdyljg = null;
    target.tvSbbzdm = null;
    target.tvYmgzh = null;
    target.tvYmgbzmc = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
