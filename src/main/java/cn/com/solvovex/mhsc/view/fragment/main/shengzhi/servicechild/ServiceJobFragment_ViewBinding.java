/*
 * Connects ServiceJobFragment to its layout. The constructor finds four views by id in source and
 * stores them in the fragment's fields. unbind nulls all four so the fragment holds no views
 * afterward. A second unbind throws because target is cleared on the first.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class ServiceJobFragment_ViewBinding implements Unbinder {
  private ServiceJobFragment target;

  @UiThread
  public ServiceJobFragment_ViewBinding(ServiceJobFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the quoted label names the field in
    // the error message.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
    target.jobsRv = Utils.findRequiredViewAsType(source, R.id.rv_jobs, "field 'jobsRv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", ElasticLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.jobsRv = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
