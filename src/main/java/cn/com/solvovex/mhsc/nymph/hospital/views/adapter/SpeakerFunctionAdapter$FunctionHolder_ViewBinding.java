/*
 * Binds the icon image view and the name text view of a SpeakerFunctionAdapter item to its
 * holder's fields, and clears them on unbind. The binding keeps the holder reference only until
 * its first unbind.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SpeakerFunctionAdapter$FunctionHolder_ViewBinding implements Unbinder {
  private SpeakerFunctionAdapter.FunctionHolder target;

  @UiThread
  public SpeakerFunctionAdapter$FunctionHolder_ViewBinding(SpeakerFunctionAdapter.FunctionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type.
    target.ivItemFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_function_icon, "field 'ivItemFunctionIcon'", ImageView.class);
    target.tvItemFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_item_function_name, "field 'tvItemFunctionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerFunctionAdapter.FunctionHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFunctionIcon = null;
    target.tvItemFunctionName = null;
  }
}
