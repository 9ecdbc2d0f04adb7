/*
 * Connects the seven view fields of ExamQueryActivity to views in its layout by id, and sets them
 * to null on unbind. The constructor searches source, so it only works after the content view is
 * set, which ExamQueryActivity does before binding. unbind clears its own target reference first
 * and then each field.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ExamQueryActivity_ViewBinding implements Unbinder {
  private ExamQueryActivity target;

  @UiThread
  public ExamQueryActivity_ViewBinding(ExamQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, and the
    // quoted text names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_zkzh = Utils.findRequiredViewAsType(source, R.id.et_zkzh, "field 'et_zkzh'", EditText.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamQueryActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv_type = null;
    target.tv_query = null;
    target.et_name = null;
    target.et_id_card = null;
    target.et_zkzh = null;
    target.rl_name = null;
  }
}
