/*
 * Binds CertificationActivityZaozhuang to its two choice buttons, its title and notice texts and
 * two layouts. The lookups happen in the constructor on the UI thread, and each throws if its id
 * is missing or the view has another type. unbind clears the target reference and all six fields,
 * and throws if it runs a second time.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationActivityZaozhuang_ViewBinding implements Unbinder {
  private CertificationActivityZaozhuang target;

  @UiThread
  public CertificationActivityZaozhuang_ViewBinding(CertificationActivityZaozhuang target,
      View source) {
    this.target = target;

    // The quoted field descriptions appear only in exception text, so they should track the field
    // names.
    target.btnBR = Utils.findRequiredViewAsType(source, R.id.btn_benRen, "field 'btnBR'", Button.class);
    target.btnTR = Utils.findRequiredViewAsType(source, R.id.btn_taRen, "field 'btnTR'", Button.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'textViewTitle'", TextView.class);
    target.textViewNotice = Utils.findRequiredViewAsType(source, R.id.zysx, "field 'textViewNotice'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.underImageTitle, "field 'linearLayout'", LinearLayout.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivityZaozhuang target = this.target;
    // A repeated unbind sees the cleared reference and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBR = null;
    target.btnTR = null;
    target.textViewTitle = null;
    target.textViewNotice = null;
    target.linearLayout = null;
    target.mainLinearLayout = null;
  }
}
