/*
 * Binds the resident cancellation screen's views to its activity. The constructor looks up
 * thirteen text views by id in the given root and stores each one in the matching activity field.
 * It then makes the cancel button call the activity's onViewClicked. unbind reverses all of this,
 * so it must come after the constructor and may run only once.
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

public class ResidentCancelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and set to null there; a null value means the bindings are already
   * cleared.
   */
  private ResidentCancelActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same button.
   */
  private View viewBtnCancel;

  @UiThread
  public ResidentCancelActivity_ViewBinding(final ResidentCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not a TextView; the
    // quoted text names the field in that error.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tvSfzhm'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvDwmc = Utils.findRequiredViewAsType(source, R.id.tv_dwmc, "field 'tvDwmc'", TextView.class);
    target.tvSqlx = Utils.findRequiredViewAsType(source, R.id.tv_sqlx, "field 'tvSqlx'", TextView.class);
    target.tvRylx = Utils.findRequiredViewAsType(source, R.id.tv_rylx, "field 'tvRylx'", TextView.class);
    target.tvRylb = Utils.findRequiredViewAsType(source, R.id.tv_rylb, "field 'tvRylb'", TextView.class);
    target.tvDdyljg = Utils.findRequiredViewAsType(source, R.id.tv_ddyljg, "field 'tvDdyljg'", TextView.class);
    target.tvSbbzdm = Utils.findRequiredViewAsType(source, R.id.tv_sbbzdm, "field 'tvSbbzdm'", TextView.class);
    target.tvYmgzh = Utils.findRequiredViewAsType(source, R.id.tv_ymgzh, "field 'tvYmgzh'", TextView.class);
    target.tvYmgbzmc = Utils.findRequiredViewAsType(source, R.id.tv_ymgbzmc, "field 'tvYmgbzmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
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
    ResidentCancelActivity target = this.target;
    // Reading target and then nulling it makes a second unbind call fail here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.tvName = null;
    target.tvSfzhm = null;
    target.tvSex = null;
    target.tvLxdh = null;
    target.tvDwmc = null;
    target.tvSqlx = null;
    target.tvRylx = null;
    target.tvRylb = null;
    target.tvDdyljg = null;
    target.tvSbbzdm = null;
    target.tvYmgzh = null;
    target.tvYmgbzmc = null;

    // Removing the listener stops the button from calling back into an activity whose bindings are
    // gone.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
