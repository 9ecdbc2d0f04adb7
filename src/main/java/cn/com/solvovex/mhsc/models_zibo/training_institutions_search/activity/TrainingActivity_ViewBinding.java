/*
 * Looks up the spinner, the search button and two text views of TrainingActivity by id under a
 * root view and assigns them to its fields, and unbind sets them back to null. It must run before
 * the activity's view fields are used.
 */
package cn.com.solvovex.mhsc.models_zibo.training_institutions_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the requested
    // class.
    target.cityTrainingName = Utils.findRequiredViewAsType(source, R.id.sp_city_training_name, "field 'cityTrainingName'", Spinner.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchBtn'", Button.class);
    target.tvGzdd = Utils.findRequiredViewAsType(source, R.id.txt_gzdd, "field 'tvGzdd'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingActivity target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTrainingName = null;
    target.searchBtn = null;
    target.tvGzdd = null;
    target.labelToolbarCenter = null;
  }
}
