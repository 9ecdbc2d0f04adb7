/*
 * Connects DesignatedMedicalInstitutionsActivity's annotated view fields to views in a source
 * hierarchy. The constructor finds each id in source, checks its type and assigns the field. This
 * includes the pull-to-refresh list and the type grid that the activity configures right after
 * binding. unbind nulls those fields and drops the activity reference, and it throws if called a
 * second time.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DesignatedMedicalInstitutionsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value means the bindings were already cleared.
   */
  private DesignatedMedicalInstitutionsActivity target;

  @UiThread
  public DesignatedMedicalInstitutionsActivity_ViewBinding(DesignatedMedicalInstitutionsActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here, before the activity's onCreate reaches
    // its setup code.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llayout_ssjbjg = Utils.findRequiredViewAsType(source, R.id.llayout_ssjbjg, "field 'llayout_ssjbjg'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.txt_jmjg = Utils.findRequiredViewAsType(source, R.id.txt_jmjg, "field 'txt_jmjg'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'pullToRefreshListView'", PullToRefreshListView.class);
    target.gridv_contioner = Utils.findRequiredViewAsType(source, R.id.gridv_contioner, "field 'gridv_contioner'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignatedMedicalInstitutionsActivity target = this.target;
    // Rejects a repeated unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llayout_ssjbjg = null;
    target.labelToolbarCenter = null;
    target.txt_jmjg = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.pullToRefreshListView = null;
    target.gridv_contioner = null;
  }
}
