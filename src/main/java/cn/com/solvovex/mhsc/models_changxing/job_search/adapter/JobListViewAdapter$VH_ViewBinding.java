/*
 * Connects the five TextView fields of a VH row holder to the views with matching ids under
 * source, and releases them again. Each lookup throws if its view is missing or is not a TextView.
 * unbind nulls the fields and may be called only once per binding.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JobListViewAdapter$VH_ViewBinding implements Unbinder {
  private JobListViewAdapter.VH target;

  @UiThread
  public JobListViewAdapter$VH_ViewBinding(
      JobListViewAdapter.VH target, View source) {
    this.target = target;

    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobPay = Utils.findRequiredViewAsType(source, R.id.tv_job_pay, "field 'tvJobPay'", TextView.class);
    target.tvJobCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'tvJobCompany'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkPublishData = Utils.findRequiredViewAsType(source, R.id.tv_work_publish_data, "field 'tvWorkPublishData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListViewAdapter.VH target = this.target;
    // A repeated unbind sees target already null and throws, since this.target is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvJobPay = null;
    target.tvJobCompany = null;
    target.tvWorkTime = null;
    target.tvWorkPublishData = null;
  }
}
