/*
 * Binds the five view fields of DiseaseAdapter.DiseaseHolder to views found by id in one row, and
 * sets them back to null on unbind. The constructor fills the fields from source. unbind clears
 * its own reference to the holder before clearing the holder's fields.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.disease_search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DiseaseAdapter$DiseaseHolder_ViewBinding implements Unbinder {
  private DiseaseAdapter.DiseaseHolder target;

  @UiThread
  public DiseaseAdapter$DiseaseHolder_ViewBinding(DiseaseAdapter.DiseaseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that message.
    target.tvJbbm = Utils.findRequiredViewAsType(source, R.id.tv_jbbm, "field 'tvJbbm'", TextView.class);
    target.tvJbmc = Utils.findRequiredViewAsType(source, R.id.tv_jbmc, "field 'tvJbmc'", TextView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlFather = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rlFather'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseAdapter.DiseaseHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJbbm = null;
    target.tvJbmc = null;
    target.tvXh = null;
    target.rlContainer = null;
    target.rlFather = null;
  }
}
