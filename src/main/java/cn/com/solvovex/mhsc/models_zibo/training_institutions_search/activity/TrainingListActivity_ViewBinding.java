/*
 * Finds the activity's four annotated views in the given root by id and assigns them to its fields
 * at construction time. unbind nulls those fields and drops the target, and a second call throws.
 */
package cn.com.solvovex.mhsc.models_zibo.training_institutions_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TrainingListActivity_ViewBinding implements Unbinder {
  private TrainingListActivity target;

  @UiThread
  public TrainingListActivity_ViewBinding(TrainingListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type, naming the quoted field in
    // the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.pullToRef = Utils.findRequiredViewAsType(source, R.id.pullToRef, "field 'pullToRef'", PullToRefreshListView.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.labelToolbarCenter = null;
    target.pullToRef = null;
    target.nodataRlayout = null;
  }
}
