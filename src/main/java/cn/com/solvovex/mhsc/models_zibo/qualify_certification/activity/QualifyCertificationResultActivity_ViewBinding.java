/*
 * Connects the six annotated view fields of QualifyCertificationResultActivity to views found
 * under a source view, and clears them again. The constructor looks up each view by id and assigns
 * it straight into the activity's field. unbind nulls every field and may run only once per
 * binding.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class QualifyCertificationResultActivity_ViewBinding implements Unbinder {
  private QualifyCertificationResultActivity target;

  @UiThread
  public QualifyCertificationResultActivity_ViewBinding(QualifyCertificationResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has the wrong type; the quoted
    // field name labels that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
    target.tv_face_result = Utils.findRequiredViewAsType(source, R.id.tv_face_result, "field 'tv_face_result'", TextView.class);
    target.tv_qualify_result = Utils.findRequiredViewAsType(source, R.id.tv_qualify_result, "field 'tv_qualify_result'", TextView.class);
    target.btn_recognize = Utils.findRequiredViewAsType(source, R.id.btn_recognize, "field 'btn_recognize'", Button.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualifyCertificationResultActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.iv_face = null;
    target.tv_face_result = null;
    target.tv_qualify_result = null;
    target.btn_recognize = null;
    target.btn_finish = null;
  }
}
