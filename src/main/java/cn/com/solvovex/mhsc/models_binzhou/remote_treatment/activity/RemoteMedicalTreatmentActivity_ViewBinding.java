/*
 * Wires RemoteMedicalTreatmentActivity's eight view fields to views looked up by id in a source
 * view, and clears them on unbind. A missing id, or a view of another type, makes the constructor
 * throw with the field named in the message. After unbind all eight fields are null, so any later
 * access to them in the activity gets null.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RemoteMedicalTreatmentActivity_ViewBinding implements Unbinder {
  private RemoteMedicalTreatmentActivity target;

  @UiThread
  public RemoteMedicalTreatmentActivity_ViewBinding(RemoteMedicalTreatmentActivity target,
      View source) {
    this.target = target;

    // The declared types must match the layout. titleTv, homeIv, addTv and goTv are TextView, the
    // three rows are LinearLayout and infoRv is RecyclerView; a mismatch throws here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.homeIv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'homeIv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'addTv'", TextView.class);
    target.goTv = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'goTv'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLl'", LinearLayout.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'dataLl'", LinearLayout.class);
    target.goLl = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'goLl'", LinearLayout.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'infoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteMedicalTreatmentActivity target = this.target;
    // unbind works only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.homeIv = null;
    target.addTv = null;
    target.goTv = null;
    target.noDataLl = null;
    target.dataLl = null;
    target.goLl = null;
    target.infoRv = null;
  }
}
