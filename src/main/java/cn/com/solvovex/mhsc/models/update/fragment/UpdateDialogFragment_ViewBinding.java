/*
 * Connects the view fields of an update dialog fragment to the views in its inflated layout, and
 * later releases them, following ButterKnife's Unbinder contract. The constructor fills eight
 * fields of the target from the source view, and unbind nulls those same fields, so it can run
 * only once after construction.
 */
package cn.com.solvovex.mhsc.models.update.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  /**
   * Each lookup finds the view by id inside source and casts it; findRequiredViewAsType throws if
   * the id is absent or the view has another type, and the quoted field name goes into that error
   * message.
   */
  @UiThread
  public UpdateDialogFragment_ViewBinding(UpdateDialogFragment target, View source) {
    this.target = target;

    target.closeImg = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeImg'", ImageView.class);
    target.updateTV = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'updateTV'", TextView.class);
    target.canelTV = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'canelTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTV'", TextView.class);
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipTV'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tv_content_detail = Utils.findRequiredViewAsType(source, R.id.tv_content_detail, "field 'tv_content_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialogFragment target = this.target;
    // A second unbind fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.updateTV = null;
    target.canelTV = null;
    target.versionTV = null;
    target.tipTV = null;
    target.tv_content_title = null;
    target.scrollView = null;
    target.tv_content_detail = null;
  }
}
