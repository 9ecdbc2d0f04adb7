/*
 * Wires UploadPicsActivity's views and click handlers from an inflated view tree, and undoes that
 * wiring on unbind. The constructor looks up each required view by id in source and stores it into
 * the activity's fields. It attaches debouncing click listeners that forward to the activity's
 * handler methods. The three clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadPicsActivity_ViewBinding implements Unbinder {
  private UploadPicsActivity target;

  private View ivTsxxView;

  private View fabUploadView;

  private View backView;

  @UiThread
  public UploadPicsActivity_ViewBinding(final UploadPicsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    // The same view is both stored in ivTsxx and given a click listener, so it is looked up once.
    // The description names both uses and shows up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_news, "field 'ivTsxx' and method 'onIvTsxxClick'");
    target.ivTsxx = Utils.castView(view, R.id.iv_toolbar_news, "field 'ivTsxx'", ImageView.class);
    ivTsxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTsxxClick();
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_upload, "field 'fabUpload' and method 'onUploadClick'");
    target.fabUpload = Utils.castView(view, R.id.fab_upload, "field 'fabUpload'", FloatingActionButton.class);
    fabUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick();
      }
    });
    // The back view only gets a click handler and has no field on the activity, so keeping it in
    // backView is the only way unbind can later remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicsActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTsxx = null;
    target.rvPics = null;
    target.fabUpload = null;

    ivTsxxView.setOnClickListener(null);
    ivTsxxView = null;
    fabUploadView.setOnClickListener(null);
    fabUploadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
