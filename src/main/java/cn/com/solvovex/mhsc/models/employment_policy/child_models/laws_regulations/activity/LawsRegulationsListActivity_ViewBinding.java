/*
 * Binds the activity's annotated view fields. The constructor looks each one up by id in the given
 * root view and fails if a required view is missing or has the wrong type; unbind clears them all.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LawsRegulationsListActivity_ViewBinding implements Unbinder {
  private LawsRegulationsListActivity target;

  @UiThread
  public LawsRegulationsListActivity_ViewBinding(LawsRegulationsListActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lawsPullToRef = Utils.findRequiredViewAsType(source, R.id.lawsPullToRef, "field 'lawsPullToRef'", PullToRefreshListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rgroupllayout = Utils.findRequiredViewAsType(source, R.id.llayout_group, "field 'rgroupllayout'", LinearLayout.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawsRegulationsListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views once unbinding is
    // done.
    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.lawsPullToRef = null;
    target.radioGroup = null;
    target.rgroupllayout = null;
    target.nodataRlayout = null;
  }
}
