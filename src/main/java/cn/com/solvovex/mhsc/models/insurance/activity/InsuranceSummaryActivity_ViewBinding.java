/*
 * Binds the InsuranceSummaryActivity layout: each view is found by id and written into the
 * activity's fields, and the name text view also gets a click listener that calls the activity's
 * onClick. The name view is kept in nameView because unbind must detach that listener. unbind
 * nulls the target first, then the fields, then the listener, and throws IllegalStateException if
 * run twice.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InsuranceSummaryActivity_ViewBinding implements Unbinder {
  private InsuranceSummaryActivity target;

  /**
   * Kept apart from target.nameTv so unbind can still reach the view after the activity fields are
   * nulled.
   */
  private View nameView;

  @UiThread
  public InsuranceSummaryActivity_ViewBinding(final InsuranceSummaryActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    // Looked up once as a plain View so the same instance serves as both the field value and the
    // click source; the description names both uses in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.txt_name, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.txt_name, "field 'nameTv'", TextView.class);
    nameView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the method on the captured activity directly, so the listener holds a reference to
        // it until unbind removes the listener.
        target.onClick();
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'birthdayTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'idCardTv'", TextView.class);
    target.errTv = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'errTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.zz_cbjg = Utils.findRequiredViewAsType(source, R.id.zz_cbjg, "field 'zz_cbjg'", LinearLayout.class);
    target.txt_id_cbjg = Utils.findRequiredViewAsType(source, R.id.txt_id_cbjg, "field 'txt_id_cbjg'", TextView.class);
    target.zz_dwmc = Utils.findRequiredViewAsType(source, R.id.zz_dwmc, "field 'zz_dwmc'", LinearLayout.class);
    target.txt_id_dwmc = Utils.findRequiredViewAsType(source, R.id.txt_id_dwmc, "field 'txt_id_dwmc'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nameTv = null;
    target.birthdayTv = null;
    target.idCardTv = null;
    target.errTv = null;
    target.noDataLayout = null;
    target.zz_cbjg = null;
    target.txt_id_cbjg = null;
    target.zz_dwmc = null;
    target.txt_id_dwmc = null;
    target.rv = null;

    // Removing the listener drops the anonymous class's reference to the activity, which nulling
    // the fields alone would not release.
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
