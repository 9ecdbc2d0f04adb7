/*
 * Connects the view fields of EditOrAddExperienceActivity, and is what ButterKnife.bind(this)
 * creates in that activity's onCreate. The constructor finds each of the ten views by id under the
 * given root and casts it to its field type, failing if a view is missing or has the wrong type.
 * unbind sets the same fields and the stored target to null.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EditOrAddExperienceActivity_ViewBinding implements Unbinder {
  private EditOrAddExperienceActivity target;

  @UiThread
  public EditOrAddExperienceActivity_ViewBinding(EditOrAddExperienceActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name, so an absent id or mismatched view class is reported
    // against that field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.key0Tv = Utils.findRequiredViewAsType(source, R.id.tv_key_0, "field 'key0Tv'", TextView.class);
    target.key1Tv = Utils.findRequiredViewAsType(source, R.id.tv_key_1, "field 'key1Tv'", TextView.class);
    target.value0Tv = Utils.findRequiredViewAsType(source, R.id.et_value_0, "field 'value0Tv'", TextView.class);
    target.value1Tv = Utils.findRequiredViewAsType(source, R.id.et_value_1, "field 'value1Tv'", TextView.class);
    target.pickStartDateIv = Utils.findRequiredViewAsType(source, R.id.iv_pick_start_date, "field 'pickStartDateIv'", ImageView.class);
    target.pickEndDateIv = Utils.findRequiredViewAsType(source, R.id.iv_pick_end_date, "field 'pickEndDateIv'", ImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrAddExperienceActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.titleTv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.key0Tv = null;
    target.key1Tv = null;
    target.value0Tv = null;
    target.value1Tv = null;
    target.pickStartDateIv = null;
    target.pickEndDateIv = null;
    target.fab = null;
  }
}
