/*
 * Connects a RetirementCalculateActivity to the views of its inflated layout. The constructor
 * looks up each view by resource id, checks its class and stores it in the matching activity
 * field. For nine of them it also installs a debouncing click listener that calls an activity
 * handler. It has to run once the layout exists, because a missing id or a wrong view class makes
 * the ButterKnife lookup throw with the quoted field description. unbind undoes the work exactly
 * once: it nulls every activity field and detaches the nine listeners so the views stop holding
 * the activity.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RetirementCalculateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private RetirementCalculateActivity target;

  /**
   * This and the eight view fields below hold the views that received click listeners, kept only
   * so unbind can remove those listeners later.
   */
  private View receiveTypeView;

  private View retirementTypeView;

  private View retirementConditionView;

  private View retirementDateView;

  private View receiveStartDateView;

  private View startWorkDateView;

  private View fileBirthdayView;

  private View plusView;

  private View submitView;

  /**
   * source is the root whose subtree is searched; every lookup below is required, so the first
   * absent id aborts binding with an exception and leaves the fields assigned before it in place.
   */
  @UiThread
  public RetirementCalculateActivity_ViewBinding(final RetirementCalculateActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: each is fetched untyped first so the same reference can
    // both be cast into its field and be given a listener.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.receiveTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'receiveTypeTv'", TextView.class);
    target.retirementTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_retirement_type, "field 'retirementTypeTv'", TextView.class);
    target.retirementConditionTv = Utils.findRequiredViewAsType(source, R.id.tv_retirement_condition, "field 'retirementConditionTv'", TextView.class);
    target.retirementDateTv = Utils.findRequiredViewAsType(source, R.id.tv_retirement_date, "field 'retirementDateTv'", TextView.class);
    target.receiveStartDateTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_start_date, "field 'receiveStartDateTv'", TextView.class);
    target.startWorkDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_work_date, "field 'startWorkDateTv'", TextView.class);
    target.fileBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_file_birthday, "field 'fileBirthdayTv'", TextView.class);
    // The description names both the field and the handler, so a lookup failure reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.layout_receive_type, "field 'receiveTypeLayout' and method 'onReceiveTypeClick'");
    target.receiveTypeLayout = Utils.castView(view, R.id.layout_receive_type, "field 'receiveTypeLayout'", LinearLayout.class);
    receiveTypeView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it; the debouncing base ignores a second tap that arrives before the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReceiveTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_retirement_type, "field 'retirementTypeLayout' and method 'onRetirementTypeClick'");
    target.retirementTypeLayout = Utils.castView(view, R.id.layout_retirement_type, "field 'retirementTypeLayout'", LinearLayout.class);
    retirementTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetirementTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_retirement_condition, "field 'retirementConditionLayout' and method 'onRetirementConditionClick'");
    target.retirementConditionLayout = Utils.castView(view, R.id.layout_retirement_condition, "field 'retirementConditionLayout'", LinearLayout.class);
    retirementConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetirementConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_retirement_date, "field 'retirementDateLayout' and method 'onRetirementDateClick'");
    target.retirementDateLayout = Utils.castView(view, R.id.layout_retirement_date, "field 'retirementDateLayout'", LinearLayout.class);
    retirementDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetirementDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_receive_start_date, "field 'receiveStartDateLayout' and method 'onReceiveStartDateClick'");
    target.receiveStartDateLayout = Utils.castView(view, R.id.layout_receive_start_date, "field 'receiveStartDateLayout'", LinearLayout.class);
    receiveStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReceiveStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_work_date, "field 'startWorkDateLayout' and method 'onStartWorkDateClick'");
    target.startWorkDateLayout = Utils.castView(view, R.id.layout_start_work_date, "field 'startWorkDateLayout'", LinearLayout.class);
    startWorkDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartWorkDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_file_birthday, "field 'fileBirthdayLayout' and method 'onBirthdayClick'");
    target.fileBirthdayLayout = Utils.castView(view, R.id.layout_file_birthday, "field 'fileBirthdayLayout'", LinearLayout.class);
    fileBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBirthdayClick();
      }
    });
    // The payment-history list is bound without a listener; no adapter or item handling is set up
    // here.
    target.payHisRv = Utils.findRequiredViewAsType(source, R.id.rv_pay_his, "field 'payHisRv'", RecyclerView.class);
    // The plus icon and the submit button follow the same fetch, cast, remember and listen steps
    // as the rows above, only cast to ImageView and Button.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'plusIv' and method 'onPlusClick'");
    target.plusIv = Utils.castView(view, R.id.iv_plus, "field 'plusIv'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });


    // These four are bound as plain View with no class check, so the activity fields receive an
    // unchecked View.
    target.ll_history = Utils.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_cjgzrq = Utils.findRequiredView(source, R.id.ll_cjgzrq, "field 'll_cjgzrq'");
    target.ll_dacsrq = Utils.findRequiredView(source, R.id.ll_dacsrq, "field 'll_dacsrq'");
    target.iv_ksrq = Utils.findRequiredView(source, R.id.iv_ksrq, "field 'iv_ksrq'");
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The layoutExceptHN id and the layoutHuaiNan id below are both required, so the single
    // inflated layout has to contain both containers.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.layoutExceptHN, "field 'nestedScrollView'", NestedScrollView.class);

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layoutHuaiNan, "field 'linearLayout'", LinearLayout.class);
    target.linearLayoutLTXRQ = Utils.findRequiredViewAsType(source, R.id.layout_retirement_date_HN, "field 'linearLayoutLTXRQ'", LinearLayout.class);
    target.textViewLTXRQ = Utils.findRequiredViewAsType(source, R.id.tv_retirement_date_HN, "field 'textViewLTXRQ'", TextView.class);
    target.editTextSPZZL = Utils.findRequiredViewAsType(source, R.id.spzzl, "field 'editTextSPZZL'", EditText.class);
    target.editTextGRGZZZL = Utils.findRequiredViewAsType(source, R.id.grgzzzl, "field 'editTextGRGZZZL'", EditText.class);
    // From ll_history onward no view gets a listener in this binding, btnHN included, so taps on
    // them reach only handlers the activity installs itself.
    target.btnHN = Utils.findRequiredViewAsType(source, R.id.btn_submitHN, "field 'btnHN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetirementCalculateActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a failure partway through still marks the binding
    // as used.
    this.target = null;

    // After this the activity's view fields are null, and any later use of them in the activity
    // throws NullPointerException.
    target.titleTv = null;
    target.receiveTypeTv = null;
    target.retirementTypeTv = null;
    target.retirementConditionTv = null;
    target.retirementDateTv = null;
    target.receiveStartDateTv = null;
    target.startWorkDateTv = null;
    target.fileBirthdayTv = null;
    target.receiveTypeLayout = null;
    target.retirementTypeLayout = null;
    target.retirementConditionLayout = null;
    target.retirementDateLayout = null;
    target.receiveStartDateLayout = null;
    target.startWorkDateLayout = null;
    target.fileBirthdayLayout = null;
    target.payHisRv = null;
    target.plusIv = null;
    target.submitBtn = null;
    target.ll_history = null;
    target.ll_cjgzrq = null;
    target.ll_dacsrq = null;
    target.iv_ksrq = null;
    target.tv_tips = null;
    target.nestedScrollView = null;

    target.linearLayout = null;
    target.linearLayoutLTXRQ = null;
    target.textViewLTXRQ = null;
    target.editTextSPZZL = null;
    target.editTextGRGZZZL = null;
    target.btnHN = null;

    // Detaching each listener drops the view's reference to the captured activity; the remembered
    // view field is then cleared as well.
    receiveTypeView.setOnClickListener(null);
    receiveTypeView = null;
    retirementTypeView.setOnClickListener(null);
    retirementTypeView = null;
    retirementConditionView.setOnClickListener(null);
    retirementConditionView = null;
    retirementDateView.setOnClickListener(null);
    retirementDateView = null;
    receiveStartDateView.setOnClickListener(null);
    receiveStartDateView = null;
    startWorkDateView.setOnClickListener(null);
    startWorkDateView = null;
    fileBirthdayView.setOnClickListener(null);
    fileBirthdayView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
