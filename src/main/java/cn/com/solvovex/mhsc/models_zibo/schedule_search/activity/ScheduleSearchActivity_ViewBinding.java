/*
 * Wires ScheduleSearchActivity's view fields and its three click handlers (scan, back and search)
 * to the views in its layout, and undoes all of it in unbind. The clicked views are kept in fields
 * so that unbind can remove their listeners after clearing the activity's own fields.
 */
package cn.com.solvovex.mhsc.models_zibo.schedule_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ScheduleSearchActivity_ViewBinding implements Unbinder {
  private ScheduleSearchActivity target;

  /**
   * Kept only so unbind can detach the listener from the scan icon; the back and search views
   * below are kept for the same reason.
   */
  private View viewToolbarNews;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public ScheduleSearchActivity_ViewBinding(final ScheduleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    // The scan icon is both a field and a click target. It is looked up once as a plain View and
    // then cast, and the description names both uses for the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_news, "field 'ivToolbarNews' and method 'scan'");
    target.ivToolbarNews = Utils.castView(view, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    viewToolbarNews = view;
    // The debouncing listener drops further clicks while one is being handled, so a fast double
    // tap does not open the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRecyclerView'", RecyclerView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The back view has no field in the activity, only a click handler, so it is never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if already unbound. Otherwise it clears the activity's view fields, then removes each
    // stored listener so the views no longer call into the activity.
    ScheduleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.mRecyclerView = null;
    target.etResult = null;
    target.llNoData = null;

    viewToolbarNews.setOnClickListener(null);
    viewToolbarNews = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
