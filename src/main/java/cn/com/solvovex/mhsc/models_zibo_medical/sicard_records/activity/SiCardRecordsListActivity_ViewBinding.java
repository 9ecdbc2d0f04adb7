/*
 * Connects the activity's title text view and records list fields to views found in a given root
 * view, and sets both fields back to null on unbind.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiCardRecordsListActivity_ViewBinding implements Unbinder {
  private SiCardRecordsListActivity target;

  @UiThread
  public SiCardRecordsListActivity_ViewBinding(SiCardRecordsListActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing view or one of another type fails here at
    // construction instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardRecordsListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
  }
}
