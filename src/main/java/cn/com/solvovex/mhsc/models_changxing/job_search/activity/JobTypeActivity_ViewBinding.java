/*
 * Assigns JobTypeActivity's title and two category list fields from the layout by id, requiring
 * each view to exist with the stated type, and nulls them again on unbind. A second unbind throws
 * IllegalStateException because the first one clears the activity reference.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JobTypeActivity_ViewBinding implements Unbinder {
  private JobTypeActivity target;

  @UiThread
  public JobTypeActivity_ViewBinding(JobTypeActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.lvRootJobType = Utils.findRequiredViewAsType(source, R.id.lv_root_job_type, "field 'lvRootJobType'", ListView.class);
    target.lvSecondJobType = Utils.findRequiredViewAsType(source, R.id.lv_second_job_type, "field 'lvSecondJobType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity callback that touches these list fields would meet null.
    target.titleTv = null;
    target.lvRootJobType = null;
    target.lvSecondJobType = null;
  }
}
