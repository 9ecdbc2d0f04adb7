/*
 * Connects the fields of an AddPersonActivity to the views found under a root view, and clears
 * them again. The constructor looks up each id and casts the view to the field's type, failing if
 * a view is missing. unbind drops the target first, so a second call throws instead of clearing
 * twice.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AddPersonActivity_ViewBinding implements Unbinder {
  private AddPersonActivity target;

  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target, View source) {
    this.target = target;

    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'idEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.idEt = null;
    target.nameEt = null;
    target.saveBtn = null;
  }
}
