/*
 * Binds the title, next button, ID and name input boxes and main layout of
 * CertificationActivityZaozhuangTaren. The constructor looks up each id under source and casts it,
 * throwing if one is absent. unbind may run once: it clears the stored activity and then nulls
 * every field it set.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationActivityZaozhuangTaren_ViewBinding implements Unbinder {
  private CertificationActivityZaozhuangTaren target;

  @UiThread
  public CertificationActivityZaozhuangTaren_ViewBinding(
      CertificationActivityZaozhuangTaren target, View source) {
    this.target = target;

    // These ids match the ones in the activity's @BindView annotations, field for field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'button'", Button.class);
    target.editText_sfzhm = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'editText_sfzhm'", EditText.class);
    target.editText_xm = Utils.findRequiredViewAsType(source, R.id.name, "field 'editText_xm'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivityZaozhuangTaren target = this.target;
    // Guards against a double unbind: the second call sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.button = null;
    target.editText_sfzhm = null;
    target.editText_xm = null;
    target.linearLayout = null;
  }
}
