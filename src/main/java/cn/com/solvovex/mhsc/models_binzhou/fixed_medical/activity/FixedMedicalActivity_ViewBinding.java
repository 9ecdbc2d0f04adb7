/*
 * Binds the title, the select field and the three edit fields of a FixedMedicalActivity from its
 * root view, and attaches click listeners that route the query button to onQueryClick and the back
 * arrow to onBackClick. The two clickable views are kept in fields so unbind can detach their
 * listeners; unbind then nulls every reference and throws if called a second time.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleEditTextView;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleSelectTextView;

public class FixedMedicalActivity_ViewBinding implements Unbinder {
  private FixedMedicalActivity target;

  /**
   * Kept only so unbind can remove the listener; FixedMedicalActivity has no field for this
   * button.
   */
  private View viewQuery;

  private View viewBack;

  @UiThread
  public FixedMedicalActivity_ViewBinding(final FixedMedicalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so the copy into viewQuery or viewBack must happen
    // before the next lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.sstvJbjg = Utils.findRequiredViewAsType(source, R.id.sstv_jbjg, "field 'sstvJbjg'", SimpleSelectTextView.class);
    target.setvYljgbm = Utils.findRequiredViewAsType(source, R.id.setv_yljgbm, "field 'setvYljgbm'", SimpleEditTextView.class);
    target.setvYljgmc = Utils.findRequiredViewAsType(source, R.id.setv_yljgmc, "field 'setvYljgmc'", SimpleEditTextView.class);
    target.setvYljgjb = Utils.findRequiredViewAsType(source, R.id.setv_yljgjb, "field 'setvYljgjb'", SimpleEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    viewQuery = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap normally opens the list screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedMedicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sstvJbjg = null;
    target.setvYljgbm = null;
    target.setvYljgmc = null;
    target.setvYljgjb = null;

    // Listeners are removed before the references are dropped, since they capture target and would
    // otherwise keep calling into the activity after unbind.
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
