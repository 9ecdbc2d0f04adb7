/*
 * Connects a MedPayAdapter.MedPayViewHolder to the three TextViews in its row and later detaches
 * them. The constructor looks up each view by id and stores it in the holder's package-visible
 * fields; unbind clears those fields and may run only once.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedPayAdapter$MedPayViewHolder_ViewBinding implements Unbinder {
  private MedPayAdapter.MedPayViewHolder target;

  @UiThread
  public MedPayAdapter$MedPayViewHolder_ViewBinding(MedPayAdapter.MedPayViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.jfdcTv = Utils.findRequiredViewAsType(source, R.id.tv_jfdc, "field 'jfdcTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedPayAdapter.MedPayViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.money = null;
    target.jfdcTv = null;
  }
}
