/*
 * Connects a CertificationInfoActivity to its views. The constructor looks up the three text
 * fields and the save button in the given root and sends button clicks to save. unbind reverses
 * this and may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationInfoActivity_ViewBinding implements Unbinder {
  private CertificationInfoActivity target;

  private View saveView;

  @UiThread
  public CertificationInfoActivity_ViewBinding(final CertificationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.sbkhEt = Utils.findRequiredViewAsType(source, R.id.et_sbkh, "", EditText.class);
    // The button is fetched once as a plain View and kept in saveView, so unbind can later remove
    // the listener set on it.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'saveBt' and method 'save'");
    target.saveBt = Utils.castView(view, R.id.bt_save, "field 'saveBt'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the exception above
    // instead of touching views that were already released.
    this.target = null;

    target.idEt = null;
    target.nameEt = null;
    target.sbkhEt = null;
    target.saveBt = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
