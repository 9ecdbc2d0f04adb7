/*
 * Wires an event row's holder to the views of its inflated layout and later releases them. The
 * constructor looks up five views by id in the source view and stores them in the holder's fields.
 * Unbind clears those fields and may run only once per binding.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EventItemAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EventItemAdapter.EventHolder target;

  @UiThread
  public EventItemAdapter$EventHolder_ViewBinding(EventItemAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so a layout lacking
    // any of these ids fails here.
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_item_subtitle, "field 'tvItemSubtitle'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llActionContainer = Utils.findRequiredViewAsType(source, R.id.llayout_item_actions, "field 'llActionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventItemAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvItemTitle = null;
    target.tvItemSubtitle = null;
    target.viewDivider = null;
    target.llActionContainer = null;
  }
}
