/*
 * Puts the five row views of one PhoneListAdapter.VH into the holder's fields, finding each by id
 * in the row view, and sets those fields back to null on unbind. The class follows ButterKnife's
 * Unbinder contract, so it is built once per holder and unbind may run only once.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PhoneListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private PhoneListAdapter.VH viewHolder;

  @UiThread
  public PhoneListAdapter$VH_ViewBinding(PhoneListAdapter.VH viewHolder, View source) {
    this.viewHolder = viewHolder;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the row layout must contain all five ids with these types.
    viewHolder.address_0_tv = Utils.findRequiredViewAsType(source, R.id.tv_address_0, "field 'address_0_tv'", TextView.class);
    viewHolder.address_1_tv = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'address_1_tv'", TextView.class);
    viewHolder.phone_0_tv = Utils.findRequiredViewAsType(source, R.id.tv_phone_0, "field 'phone_0_tv'", TextView.class);
    viewHolder.phone_1_tv = Utils.findRequiredViewAsType(source, R.id.tv_phone_1, "field 'phone_1_tv'", TextView.class);
    viewHolder.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListAdapter.VH viewHolder = this.viewHolder;
    // A second unbind finds null here and throws rather than silently clearing again.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.address_0_tv = null;
    viewHolder.address_1_tv = null;
    viewHolder.phone_0_tv = null;
    viewHolder.phone_1_tv = null;
    viewHolder.contentLayout = null;
  }
}
