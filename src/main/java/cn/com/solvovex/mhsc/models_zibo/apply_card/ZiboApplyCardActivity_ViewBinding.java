/*
 * Connects a ZiboApplyCardActivity to views found under a root view: the constructor fills the
 * activity's title, name, ID-number, address and phone fields and sends clicks on the complete
 * button to the activity's onViewClicked, and unbind undoes all of this. unbind works only once,
 * because a second call finds the target already null and throws.
 */
package cn.com.solvovex.mhsc.models_zibo.apply_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZiboApplyCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings are already cleared.
   */
  private ZiboApplyCardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View viewBtnComplete;

  @UiThread
  public ZiboApplyCardActivity_ViewBinding(final ZiboApplyCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tvSfzhm'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewBtnComplete = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiboApplyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvSfzhm = null;
    target.etAddress = null;
    target.etPhone = null;

    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
