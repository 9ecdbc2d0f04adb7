/*
 * Connects the fragment's view fields and click handlers to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each required view by id in the source view,
 * casts it to the field's type, stores it on the target, and for clickable views installs a
 * debounced listener that forwards to one of the target's handler methods. The clickable views are
 * also kept in this object's own fields, so that unbind can remove their listeners. unbind clears
 * both sides and can run only once per binding.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RemoteMedicalSelectPeopleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private RemoteMedicalSelectPeopleFragment target;

  /**
   * Each of these View fields exists only so that unbind can later detach the listener set in the
   * constructor.
   */
  private View rbGrView;

  private View rbTrView;

  private View cvGrView;

  private View cvTrView;

  private View btnNextView;

  private View ivBackView;

  @UiThread
  public RemoteMedicalSelectPeopleFragment_ViewBinding(final RemoteMedicalSelectPeopleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_gr, "field 'rbGr' and method 'onRbGrClick'");
    target.rbGr = Utils.castView(view, R.id.rb_gr, "field 'rbGr'", RadioButton.class);
    rbGrView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // its posted reset, so a fast double tap calls onRbGrClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbGrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tr, "field 'rbTr' and method 'onRbTrClick'");
    target.rbTr = Utils.castView(view, R.id.rb_tr, "field 'rbTr'", RadioButton.class);
    rbTrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbTrClick();
      }
    });
    target.cvContainerTr = Utils.findRequiredViewAsType(source, R.id.cv_container_tr, "field 'cvContainerTr'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cv_gr, "field 'cvGr' and method 'onCvGrClick'");
    target.cvGr = Utils.castView(view, R.id.cv_gr, "field 'cvGr'", CardView.class);
    cvGrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvGrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_tr, "field 'cvTr' and method 'onCvTrClick'");
    target.cvTr = Utils.castView(view, R.id.cv_tr, "field 'cvTr'", CardView.class);
    cvTrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvTrClick();
      }
    });
    target.etSfzhm = Utils.findRequiredViewAsType(source, R.id.et_sfzhm, "field 'etSfzhm'", EditText.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    // btn_next and iv_back have no field on the target; they are looked up only to attach click
    // handlers, so btnNextView and ivBackView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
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
    RemoteMedicalSelectPeopleFragment target = this.target;
    // Reading and clearing target before anything else makes a second call fail with this message
    // instead of a NullPointerException on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbGr = null;
    target.rbTr = null;
    target.cvContainerTr = null;
    target.cvGr = null;
    target.cvTr = null;
    target.etSfzhm = null;
    target.etXm = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer reach the fragment through it.
    rbGrView.setOnClickListener(null);
    rbGrView = null;
    rbTrView.setOnClickListener(null);
    rbTrView = null;
    cvGrView.setOnClickListener(null);
    cvGrView = null;
    cvTrView.setOnClickListener(null);
    cvTrView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
