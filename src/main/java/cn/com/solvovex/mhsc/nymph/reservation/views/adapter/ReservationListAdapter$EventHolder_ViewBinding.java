/*
 * Finds the six views of a ReservationListAdapter.EventHolder in a row view and assigns them to
 * the holder: logo, marker, title, visitor name with its container, and subtitle. On unbind it
 * sets them, and the target, back to null. Each lookup throws if its id is missing or its view has
 * another type.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ReservationListAdapter$EventHolder_ViewBinding implements Unbinder {
  private ReservationListAdapter.EventHolder target;

  @UiThread
  public ReservationListAdapter$EventHolder_ViewBinding(ReservationListAdapter.EventHolder target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivMarkerVital = Utils.findRequiredViewAsType(source, R.id.iv_marker_vital, "field 'ivMarkerVital'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    // The adapter toggles llVisit's visibility while writing the name into tvVisit, so the row
    // needs both views.
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationListAdapter.EventHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivMarkerVital = null;
    target.tvTitle = null;
    target.tvVisit = null;
    target.llVisit = null;
    target.tvSubtitle = null;
  }
}
