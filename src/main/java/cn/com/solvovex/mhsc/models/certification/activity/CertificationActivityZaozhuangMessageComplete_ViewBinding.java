/*
 * Connects a CertificationActivityZaozhuangMessageComplete to six views of its layout and later
 * releases them. The constructor runs on the UI thread with the inflated root as source, and fills
 * the activity's view fields. unbind reverses this once, dropping the binding's reference to the
 * activity and nulling each view field it set.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationActivityZaozhuangMessageComplete_ViewBinding implements Unbinder {
  private CertificationActivityZaozhuangMessageComplete target;

  @UiThread
  public CertificationActivityZaozhuangMessageComplete_ViewBinding(
      CertificationActivityZaozhuangMessageComplete target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given widget class. A
    // missing or mistyped id throws, with the quoted field description in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'textView'", TextView.class);
    target.textViewIdCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'textViewIdCard'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.name, "field 'textViewName'", TextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'editTextPhone'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'editTextAddress'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.submit, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivityZaozhuangMessageComplete target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textViewIdCard = null;
    target.textViewName = null;
    target.editTextPhone = null;
    target.editTextAddress = null;
    target.button = null;
  }
}
