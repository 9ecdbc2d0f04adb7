/*
 * Connects the six bound fields of RecruitResultListActivity to views inside a given root view,
 * and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails when the
 * id is missing or the view has another type.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RecruitResultListActivity_ViewBinding implements Unbinder {
  private RecruitResultListActivity target;

  @UiThread
  public RecruitResultListActivity_ViewBinding(RecruitResultListActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.pullToRef = Utils.findRequiredViewAsType(source, R.id.pullToRef, "field 'pullToRef'", PullToRefreshListView.class);
    target.rgroupllayout = Utils.findRequiredViewAsType(source, R.id.llayout_group, "field 'rgroupllayout'", LinearLayout.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitResultListActivity target = this.target;
    // unbind works once: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.backIv = null;
    target.pullToRef = null;
    target.rgroupllayout = null;
    target.nodataRlayout = null;
  }
}
