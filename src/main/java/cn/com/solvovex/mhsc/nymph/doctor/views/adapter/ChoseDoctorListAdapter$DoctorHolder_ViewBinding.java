/*
 * Binds the eight views of a doctor row to the fields of a ChoseDoctorListAdapter.DoctorHolder,
 * and clears them again. The constructor looks up each view by id in the row view and assigns it
 * to the holder. unbind sets the same fields back to null and may run only once: a second call
 * finds the target already null and throws.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoseDoctorListAdapter$DoctorHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ChoseDoctorListAdapter.DoctorHolder target;

  @UiThread
  public ChoseDoctorListAdapter$DoctorHolder_ViewBinding(ChoseDoctorListAdapter.DoctorHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.ivItemDocpic = Utils.findRequiredViewAsType(source, R.id.iv_item_docpic, "field 'ivItemDocpic'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemPost = Utils.findRequiredViewAsType(source, R.id.tv_item_post, "field 'tvItemPost'", TextView.class);
    target.tvItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_info, "field 'tvItemInfo'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.llItemNotall = Utils.findRequiredViewAsType(source, R.id.ll_item_notall, "field 'llItemNotall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDoctorListAdapter.DoctorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so the guard above rejects any later unbind call.
    this.target = null;

    target.tvItemTime = null;
    target.ivItemDocpic = null;
    target.tvItemName = null;
    target.tvItemPost = null;
    target.tvItemInfo = null;
    target.tvItemNum = null;
    target.tvItemType = null;
    target.llItemNotall = null;
  }
}
