/*
 * Attaches the four view fields of ThematicActiveActivity: the constructor looks each id up in the
 * given root view and casts it to the field's type, and unbind clears them again.
 * findRequiredViewAsType throws if an id is absent from the layout, so renaming a field or an id
 * needs a matching change here.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ThematicActiveActivity_ViewBinding implements Unbinder {
  private ThematicActiveActivity target;

  @UiThread
  public ThematicActiveActivity_ViewBinding(ThematicActiveActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvNewTag = Utils.findRequiredViewAsType(source, R.id.rv_news_type, "field 'rvNewTag'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target reference is cleared before the fields, and a second call
    // throws instead of touching an unbound activity.
    ThematicActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.ivBack = null;
    target.rvNewTag = null;
    target.rvNews = null;
  }
}
