/*
 * Binds the three views of AdertisesLevelSelectActivity into its fields from a source view and
 * clears them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is
 * missing or the view has another type. unbind works only once: a second call finds target null
 * and throws.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AdertisesLevelSelectActivity_ViewBinding implements Unbinder {
  private AdertisesLevelSelectActivity target;

  @UiThread
  public AdertisesLevelSelectActivity_ViewBinding(AdertisesLevelSelectActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.listLevel = Utils.findRequiredViewAsType(source, R.id.list_level, "field 'listLevel'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdertisesLevelSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the null check.
    this.target = null;

    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.listLevel = null;
  }
}
