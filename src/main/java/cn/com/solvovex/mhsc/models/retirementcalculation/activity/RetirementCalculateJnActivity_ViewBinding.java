/*
 * Connects a RetirementCalculateJnActivity to the views of its inflated layout. The constructor
 * looks up each id, checks its class and assigns the activity field. It also attaches debouncing
 * listeners to the submit button, the tips text and the simulated-pay row, which call
 * onSubmitClick, onInstructionsClick and onSelectPayCost. Any missing id or wrong class makes the
 * lookup throw, naming the field. unbind may run once; it nulls every activity field and detaches
 * the three listeners.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RetirementCalculateJnActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as spent.
   */
  private RetirementCalculateJnActivity target;

  /**
   * The three clickable views are remembered only so unbind can take their listeners off.
   */
  private View submitView;

  private View tipsView;

  private View simulatedPayView;

  /**
   * Must be called on the UI thread, with the root of the inflated activity layout as source.
   */
  @UiThread
  public RetirementCalculateJnActivity_ViewBinding(final RetirementCalculateJnActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.receiveTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'receiveTypeTv'", TextView.class);
    target.retirementTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_retirement_type, "field 'retirementTypeTv'", TextView.class);
    target.startWorkDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_work_date, "field 'startWorkDateTv'", TextView.class);
    target.startWorkDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_start_work_date, "field 'startWorkDateLayout'", LinearLayout.class);
    // Fetched as a plain View first so the same reference can both be cast into submitBtn and be
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });

    // ll_cjgzrq receives an unchecked View, so its field in the activity is typed View.
    target.ll_cjgzrq = Utils.findRequiredView(source, R.id.ll_cjgzrq, "field 'll_cjgzrq'");
    // A tap on the tips text reaches onInstructionsClick, which shows the instruction dialog.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onInstructionsClick'");
    target.tv_tips = Utils.castView(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstructionsClick();
      }
    });
    target.tvFileDqnl = Utils.findRequiredViewAsType(source, R.id.tv_file_dqnl, "field 'tvFileDqnl'", TextView.class);
    target.llDqnl = Utils.findRequiredViewAsType(source, R.id.ll_dqnl, "field 'llDqnl'", LinearLayout.class);
    target.llNjsylyf = Utils.findRequiredViewAsType(source, R.id.ll_njsylyf, "field 'llNjsylyf'", LinearLayout.class);
    target.tvMaxYear = Utils.findRequiredViewAsType(source, R.id.tv_max_year, "field 'tvMaxYear'", TextView.class);
    target.tvMaxMonth = Utils.findRequiredViewAsType(source, R.id.tv_max_month, "field 'tvMaxMonth'", TextView.class);
    target.etMnjfnyYear = Utils.findRequiredViewAsType(source, R.id.et_mnjfny_year, "field 'etMnjfnyYear'", EditText.class);
    target.etMnjfnyMonth = Utils.findRequiredViewAsType(source, R.id.et_mnjfny_month, "field 'etMnjfnyMonth'", EditText.class);
    target.layoutMnjfny = Utils.findRequiredViewAsType(source, R.id.layout_mnjfny, "field 'layoutMnjfny'", LinearLayout.class);
    // tvSfmnjf gets no listener here; onSelectPayCost sets one on it at runtime, and unbind below
    // does not remove that one.
    target.tvSfmnjf = Utils.findRequiredViewAsType(source, R.id.tv_sfmnjf, "field 'tvSfmnjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sfmnjf, "field 'layoutSfmnjf' and method 'onSelectPayCost'");
    target.layoutSfmnjf = Utils.castView(view, R.id.layout_sfmnjf, "field 'layoutSfmnjf'", LinearLayout.class);
    simulatedPayView = view;
    // Debouncing drops a repeat tap that arrives before the main thread re-enables clicks, so one
    // fast double tap on the row opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPayCost();
      }
    });
    target.llSfmnjf = Utils.findRequiredViewAsType(source, R.id.ll_sfmnjf, "field 'llSfmnjf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetirementCalculateJnActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, and code touching them after unbinding
    // gets a NullPointerException.
    target.titleTv = null;
    target.receiveTypeTv = null;
    target.retirementTypeTv = null;
    target.startWorkDateTv = null;
    target.startWorkDateLayout = null;
    target.submitBtn = null;
    target.ll_cjgzrq = null;
    target.tv_tips = null;
    target.tvFileDqnl = null;
    target.llDqnl = null;
    target.llNjsylyf = null;
    target.tvMaxYear = null;
    target.tvMaxMonth = null;
    target.etMnjfnyYear = null;
    target.etMnjfnyMonth = null;
    target.layoutMnjfny = null;
    target.tvSfmnjf = null;
    target.layoutSfmnjf = null;
    target.llSfmnjf = null;

    // Removing the listeners drops the views' hold on the captured activity.
    submitView.setOnClickListener(null);
    submitView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    simulatedPayView.setOnClickListener(null);
    simulatedPayView = null;
  }
}
