/*
 * Binds MediCureActivity's recycler view, title and year labels, two arrow images and no-data
 * layout from source by id; unbind clears its own target and then sets each of those fields back
 * to null.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MediCureActivity_ViewBinding implements Unbinder {
  private MediCureActivity target;

  @UiThread
  public MediCureActivity_ViewBinding(MediCureActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a different view class in the
    // layout fails at bind time in onCreate rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_resident_year, "field 'yearTv'", TextView.class);
    target.preIv = Utils.findRequiredViewAsType(source, R.id.iv_pre, "", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'nextIv'", ImageView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediCureActivity target = this.target;
    // Repeat unbind calls throw here, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.yearTv = null;
    target.preIv = null;
    target.nextIv = null;
    target.nodataLayout = null;
  }
}
