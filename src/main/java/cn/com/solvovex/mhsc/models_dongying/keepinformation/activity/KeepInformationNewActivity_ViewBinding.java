/*
 * Wires the information screen's views to the activity and tears that wiring down. The constructor
 * fills the eight TextView fields by id. It also attaches a click listener to each of five rows
 * that calls the matching activity handler, and keeps each row view so the listener can be removed
 * later. unbind clears the fields and detaches every listener.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KeepInformationNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; a null value here marks the bindings as already cleared.
   */
  private KeepInformationNewActivity activity;

  /**
   * The five row views are held only so unbind can remove their click listeners.
   */
  private View phoneView;

  private View addressView;

  private View postCodeView;

  private View residenceView;

  private View correspondenceView;

  @UiThread
  public KeepInformationNewActivity_ViewBinding(KeepInformationNewActivity target, View source) {
    this.activity = target;

    View view;
    // Each lookup throws at once if the id is missing from the layout or the view is of another
    // type, so a layout change fails when the screen is created rather than on first use.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tv_post_code, "field 'tvPostCode'", TextView.class);
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    target.tvCorrespondenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_correspondence_address, "field 'tvCorrespondenceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onPhoneClick'");
    phoneView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
    // runs, so a quick double tap opens a single page rather than two stacked ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onAddressClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post_code, "method 'onPostCode'");
    postCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_residence, "method 'onResidenceClick'");
    residenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResidenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_correspondence_address, "method 'onCorrespondenceClick'");
    correspondenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCorrespondenceClick();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // Fails on a second call, since the activity reference is cleared right after this check.
    KeepInformationNewActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvTips = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPostCode = null;
    target.tvResidence = null;
    target.tvCorrespondenceAddress = null;

    // Removing the listeners drops their hold on the activity, whose fields were just cleared, so
    // a late click cannot reach it.
    phoneView.setOnClickListener(null);
    phoneView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    postCodeView.setOnClickListener(null);
    postCodeView = null;
    residenceView.setOnClickListener(null);
    residenceView = null;
    correspondenceView.setOnClickListener(null);
    correspondenceView = null;
  }
}
