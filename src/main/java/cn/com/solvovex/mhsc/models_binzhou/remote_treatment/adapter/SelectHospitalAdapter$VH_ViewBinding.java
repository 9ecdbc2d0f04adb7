/*
 * Binds the check icon and text view of a SelectHospitalAdapter.VH row to the holder's fields and
 * nulls them on unbind. The same single-use rule applies: a second unbind throws because the
 * stored holder is already null.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectHospitalAdapter$VH_ViewBinding implements Unbinder {
  private SelectHospitalAdapter.VH selectHospitalHolder;

  @UiThread
  public SelectHospitalAdapter$VH_ViewBinding(SelectHospitalAdapter.VH selectHospitalHolder,
      View source) {
    this.selectHospitalHolder = selectHospitalHolder;

    // Both ids must exist in the row layout. A missing one makes the lookup throw, with the field
    // name in the message.
    selectHospitalHolder.checkIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkIv'", ImageView.class);
    selectHospitalHolder.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHospitalAdapter.VH selectHospitalHolder = this.selectHospitalHolder;
    if (selectHospitalHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding is marked cleared before the fields are nulled, so the null check above catches
    // any repeat call.
    this.selectHospitalHolder = null;

    selectHospitalHolder.checkIv = null;
    selectHospitalHolder.descTv = null;
  }
}
