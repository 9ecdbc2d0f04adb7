/*
 * Connects the five views MapFunctionListActivity uses to its fields, looking each up by id in the
 * given root view and checking its class, and later drops those references. A missing id or a view
 * of another class makes the constructor fail immediately rather than leave a null field behind.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MapFunctionListActivity_ViewBinding implements Unbinder {
  private MapFunctionListActivity target;

  @UiThread
  public MapFunctionListActivity_ViewBinding(MapFunctionListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rvFunctions'", RecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFunctionListActivity target = this.target;
    // unbind is one-shot: target is cleared first, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.rvFunctions = null;
    target.rlNodata = null;
    target.tvNodata = null;
  }
}
