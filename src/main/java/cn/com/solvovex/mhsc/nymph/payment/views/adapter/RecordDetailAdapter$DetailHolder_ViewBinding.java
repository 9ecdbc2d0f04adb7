/*
 * Binds the three row views of a record item into a DetailHolder's fields by id and clears them on
 * unbind; ButterKnife.bind in the holder's constructor creates this class.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RecordDetailAdapter$DetailHolder_ViewBinding implements Unbinder {
  private RecordDetailAdapter.DetailHolder target;

  @UiThread
  public RecordDetailAdapter$DetailHolder_ViewBinding(RecordDetailAdapter.DetailHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvCost is looked up as an ImageView to match the holder's field type, so a view of another
    // type under this id makes the lookup throw.
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailAdapter.DetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCost = null;
    target.tvSubtitle = null;
  }
}
