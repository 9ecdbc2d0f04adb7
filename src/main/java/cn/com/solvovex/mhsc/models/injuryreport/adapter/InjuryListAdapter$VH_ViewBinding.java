/*
 * Binds the select icon and the text view of an InjuryListAdapter row to VH, and clears them on
 * unbind. VH calls ButterKnife.bind in its constructor, so both ids must exist in the row layout.
 * After unbind the fields are null, and a second unbind throws.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InjuryListAdapter$VH_ViewBinding implements Unbinder {
  private InjuryListAdapter.VH target;

  @UiThread
  public InjuryListAdapter$VH_ViewBinding(InjuryListAdapter.VH target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvInjury = Utils.findRequiredViewAsType(source, R.id.tv_injury, "field 'tvInjury'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InjuryListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvInjury = null;
  }
}
