/*
 * Connects a MapFunctionAdapter.MapFunctionHolder to the icon and name views of its item layout.
 * The constructor looks up each view by id and stores it in the holder, and unbind clears them
 * again. Unbind works only once: it drops the target first, so a second call throws.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MapFunctionAdapter$MapFunctionHolder_ViewBinding implements Unbinder {
  private MapFunctionAdapter.MapFunctionHolder target;

  @UiThread
  public MapFunctionAdapter$MapFunctionHolder_ViewBinding(MapFunctionAdapter.MapFunctionHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field, if the id is missing from the
    // inflated layout or the view is not of the requested type.
    target.ivMapFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_map_function_icon, "field 'ivMapFunctionIcon'", ImageView.class);
    target.tvMapFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_map_function_name, "field 'tvMapFunctionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFunctionAdapter.MapFunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMapFunctionIcon = null;
    target.tvMapFunctionName = null;
  }
}
