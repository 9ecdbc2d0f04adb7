/*
 * Assigns the seven @BindView fields of CardInfoActivity from the source view by id, checking each
 * view's type. On unbind it sets all seven back to null so the activity stops referring to its
 * views. The quoted field names only label the error raised when a view is missing or of the wrong
 * type.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  @UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity target, View source) {
    this.target = target;

    // tvTitle is looked up by the shared toolbar id label_toolbar_center, so the activity's layout
    // must contain a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tv_ckr = Utils.findRequiredViewAsType(source, R.id.tv_ckr, "field 'tv_ckr'", TextView.class);
    target.tv_sfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tv_sfzhm'", TextView.class);
    target.tv_kpxx = Utils.findRequiredViewAsType(source, R.id.tv_kpxx, "field 'tv_kpxx'", TextView.class);
    target.tv_sbkh = Utils.findRequiredViewAsType(source, R.id.tv_sbkh, "field 'tv_sbkh'", TextView.class);
    target.tv_kplx = Utils.findRequiredViewAsType(source, R.id.tv_kplx, "field 'tv_kplx'", TextView.class);
    target.tv_kzt = Utils.findRequiredViewAsType(source, R.id.tv_kzt, "field 'tv_kzt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoActivity target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_ckr = null;
    target.tv_sfzhm = null;
    target.tv_kpxx = null;
    target.tv_sbkh = null;
    target.tv_kplx = null;
    target.tv_kzt = null;
  }
}
