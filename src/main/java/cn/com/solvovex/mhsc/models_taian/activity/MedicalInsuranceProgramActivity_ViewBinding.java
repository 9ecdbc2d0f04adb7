/*
 * Connects the treatment item activity's five view fields to views found by id under a source
 * view, and clears them again. The constructor looks up each id and checks the view's type,
 * failing at once if a view is absent or of another class. unbind sets the same fields to null and
 * drops its reference to the activity. After that the binding cannot be used again, and a second
 * unbind throws.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class MedicalInsuranceProgramActivity_ViewBinding implements Unbinder {
  private MedicalInsuranceProgramActivity target;

  @UiThread
  public MedicalInsuranceProgramActivity_ViewBinding(MedicalInsuranceProgramActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is not found or the view has
    // the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'pullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInsuranceProgramActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; the handler's null
    // check then skips refreshes.
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.pullToRefreshListView = null;
  }
}
