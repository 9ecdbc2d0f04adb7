/*
 * Binds the activity's three annotated views by id and clears them again. The constructor looks up
 * each id in the source view, checks its type and assigns the matching activity field, and unbind
 * sets those fields back to null.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class QualifyCertificationZBActivity_ViewBinding implements Unbinder {
  private QualifyCertificationZBActivity target;

  @UiThread
  public QualifyCertificationZBActivity_ViewBinding(QualifyCertificationZBActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualifyCertificationZBActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv_content = null;
    target.layout_dialog = null;
  }
}
