/*
 * Binds a TrusteeAdapter row's name text view to its holder field and nulls it on unbind. The
 * binding keeps its holder only until the first unbind.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeAdapter$TrusteeHolder_ViewBinding implements Unbinder {
  private TrusteeAdapter.TrusteeHolder target;

  @UiThread
  public TrusteeAdapter$TrusteeHolder_ViewBinding(TrusteeAdapter.TrusteeHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if tv_name is missing or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeAdapter.TrusteeHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
