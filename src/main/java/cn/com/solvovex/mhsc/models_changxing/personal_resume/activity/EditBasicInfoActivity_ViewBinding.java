/*
 * Binds the views of an EditBasicInfoActivity to its fields and releases them again. The
 * constructor looks up each view id under source and assigns it to the matching field; unbind sets
 * every one of those fields back to null. unbind may run only once per binding, since a second
 * call throws.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EditBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private EditBasicInfoActivity target;

  @UiThread
  public EditBasicInfoActivity_ViewBinding(EditBasicInfoActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.marriageTv = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'marriageTv'", TextView.class);
    target.marriageLayout = Utils.findRequiredViewAsType(source, R.id.layout_marriage, "field 'marriageLayout'", LinearLayout.class);
    target.heightEt = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'heightEt'", EditText.class);
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'weightEt'", EditText.class);
    target.nationTv = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'nationTv'", TextView.class);
    target.nationLayout = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'nationLayout'", LinearLayout.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
    target.eduTv = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'eduTv'", TextView.class);
    target.eduLayout = Utils.findRequiredViewAsType(source, R.id.layout_edu, "field 'eduLayout'", LinearLayout.class);
    target.majorEt = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'majorEt'", EditText.class);
    target.selfDesEt = Utils.findRequiredViewAsType(source, R.id.et_self_des, "field 'selfDesEt'", EditText.class);
    target.habitEt = Utils.findRequiredViewAsType(source, R.id.et_habit, "field 'habitEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEt'", EditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBasicInfoActivity target = this.target;
    // Clearing target before the fields means a repeated unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity from holding views after the binding is
    // released; subclasses overriding unbind must call it, as CallSuper marks.
    target.titleTv = null;
    target.nameTV = null;
    target.sexTv = null;
    target.marriageTv = null;
    target.marriageLayout = null;
    target.heightEt = null;
    target.weightEt = null;
    target.nationTv = null;
    target.nationLayout = null;
    target.birthdayTv = null;
    target.eduTv = null;
    target.eduLayout = null;
    target.majorEt = null;
    target.selfDesEt = null;
    target.habitEt = null;
    target.phoneEt = null;
    target.emailEt = null;
    target.fab = null;
  }
}
