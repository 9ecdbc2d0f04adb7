/*
 * Looks up the title, banner and grid views of FunctionHolderActivity by id and stores them in its
 * fields, then clears those fields again on unbind. The description strings name the field in the
 * error raised when a required view cannot be found.
 */
package cn.com.solvovex.mhsc.models.functionholder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionHolderActivity_ViewBinding implements Unbinder {
  private FunctionHolderActivity target;

  @UiThread
  public FunctionHolderActivity_ViewBinding(FunctionHolderActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionHolderActivity target = this.target;
    // unbind works once only; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.bannerIv = null;
    target.rv = null;
  }
}
