/*
 * Connects an EventAdapter.EventHolder to its row layout. The constructor looks up eleven images,
 * labels and layouts by id and stores each one in the holder's matching field. unbind sets every
 * one of those fields back to null and drops the holder reference, so this binding can be released
 * only once.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EventAdapter$EventHolder_ViewBinding implements Unbinder {
  private EventAdapter.EventHolder target;

  @UiThread
  public EventAdapter$EventHolder_ViewBinding(EventAdapter.EventHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has a different type,
    // so a layout edit that drops any of these ids makes holder creation throw.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", ImageView.class);
    target.tvNumberMarker = Utils.findRequiredViewAsType(source, R.id.tv_number_marker, "field 'tvNumberMarker'", TextView.class);
    target.ivReservation = Utils.findRequiredViewAsType(source, R.id.iv_reservation, "field 'ivReservation'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.ivMarkerVital = Utils.findRequiredViewAsType(source, R.id.iv_marker_vital, "field 'ivMarkerVital'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.EventHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the holder no longer refers to its views, and any later use of these fields
    // meets null.
    target.ivLogo = null;
    target.ivMarker = null;
    target.tvNumberMarker = null;
    target.ivReservation = null;
    target.rlPic = null;
    target.tvTitle = null;
    target.tvVisit = null;
    target.llVisit = null;
    target.tvSubtitle = null;
    target.tvFlag = null;
    target.ivMarkerVital = null;
  }
}
