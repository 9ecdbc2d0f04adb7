/*
 * Binds the flow chart fragment's image and no-data fields to views found in the inflated layout,
 * and clears them on unbind.
 */
package cn.com.solvovex.mhsc.models.business_progress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScaleImageView;

public class BusinessProgressFlowChartFragment_ViewBinding implements Unbinder {
  private BusinessProgressFlowChartFragment target;

  @UiThread
  public BusinessProgressFlowChartFragment_ViewBinding(BusinessProgressFlowChartFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // type, naming the field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ScaleImageView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressFlowChartFragment target = this.target;
    // unbind clears target below, so a second call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.noDataLayout = null;
  }
}
