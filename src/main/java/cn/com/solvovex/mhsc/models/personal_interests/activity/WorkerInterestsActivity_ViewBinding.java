/*
 * Connects the worker-interests activity's view fields to the views in a layout root and routes
 * clicks on the name text to the activity's `onClick()`. The constructor looks up each id under
 * `source` as a required view of the expected type and writes it into the target's fields.
 * `unbind()` undoes this: it clears the fields and detaches the click listener. `unbind()` must
 * run after the constructor and only once per binding.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class WorkerInterestsActivity_ViewBinding implements Unbinder {
  private WorkerInterestsActivity target;

  /**
   * Keeps the name view that got the click listener, so `unbind()` can detach it after the
   * target's own field has been cleared.
   */
  private View viewTxtName;

  @UiThread
  public WorkerInterestsActivity_ViewBinding(final WorkerInterestsActivity target, View source) {
    this.target = target;

    View view;
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The name view is looked up once as a plain `View` because it serves two roles: it is cast
    // into the `nameTxt` field and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'nameTxt' and method 'onClick'");
    target.nameTxt = Utils.castView(view, R.id.txt_name, "field 'nameTxt'", TextView.class);
    viewTxtName = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // calls the activity's `onClick()` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'typeTxt'", TextView.class);
    target.workerInterPtr = Utils.findRequiredViewAsType(source, R.id.ptr_worker_inter, "field 'workerInterPtr'", PullToRefreshListView.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'sexTxt'", TextView.class);
    target.brithDayTxt = Utils.findRequiredViewAsType(source, R.id.txt_brith_day, "field 'brithDayTxt'", TextView.class);
    target.idCardTxt = Utils.findRequiredViewAsType(source, R.id.txt_idCard, "field 'idCardTxt'", TextView.class);
    target.llayout_wcb = Utils.findRequiredViewAsType(source, R.id.llayout_wcb, "field 'llayout_wcb'", LinearLayout.class);
    target.tvJbjg = Utils.findRequiredViewAsType(source, R.id.txt_jbjg, "field 'tvJbjg'", TextView.class);
    target.tvCbdw = Utils.findRequiredViewAsType(source, R.id.txt_cbdw, "field 'tvCbdw'", TextView.class);
    target.llJbjg = Utils.findRequiredViewAsType(source, R.id.ll_jbjg, "field 'llJbjg'", LinearLayout.class);
    target.llCbdw = Utils.findRequiredViewAsType(source, R.id.ll_cbdw, "field 'llCbdw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerInterestsActivity target = this.target;
    // The target is read into a local and the field is nulled before any clearing happens, so a
    // second `unbind()` call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.nameTxt = null;
    target.typeTxt = null;
    target.workerInterPtr = null;
    target.sexTxt = null;
    target.brithDayTxt = null;
    target.idCardTxt = null;
    target.llayout_wcb = null;
    target.tvJbjg = null;
    target.tvCbdw = null;
    target.llJbjg = null;
    target.llCbdw = null;

    // Detaching the listener stops the anonymous listener, which captures `target`, from keeping a
    // reference to the activity after unbinding.
    viewTxtName.setOnClickListener(null);
    viewTxtName = null;
  }
}
