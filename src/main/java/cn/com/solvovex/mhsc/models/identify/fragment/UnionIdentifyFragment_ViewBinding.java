/*
 * Extends the base fragment's binding. It calls the base constructor first, then looks up seven
 * more views for UnionIdentifyFragment and stores them in its fields. unbind clears those fields
 * before calling super.unbind.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UnionIdentifyFragment_ViewBinding extends IdentifyBaseFragment_ViewBinding {
  /**
   * This class's own reference, set to null in unbind, so a second unbind throws here before
   * reaching super.unbind.
   */
  private UnionIdentifyFragment target;

  @UiThread
  public UnionIdentifyFragment_ViewBinding(UnionIdentifyFragment target, View source) {
    super(target, source);
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnionIdentifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.btnNext = null;
    target.txtDesc = null;
    target.tv_title = null;
    target.imageView = null;

    // Runs after this class's fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
