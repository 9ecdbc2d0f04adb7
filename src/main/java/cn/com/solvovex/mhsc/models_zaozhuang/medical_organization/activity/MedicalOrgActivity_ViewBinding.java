/*
 * Connects MedicalOrgActivity's annotated fields to views found under a given root view and routes
 * help clicks to onHelpClick. unbind reverses this and may be called only once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MedicalOrgActivity_ViewBinding implements Unbinder {
  private MedicalOrgActivity target;

  private View viewHelp;

  @UiThread
  public MedicalOrgActivity_ViewBinding(final MedicalOrgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted
    // description names the field in that error.
    target.etMedicalOrg = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etMedicalOrg'", EditText.class);
    target.ivMedicalOrg = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivMedicalOrg'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_medical_org, "field 'listView'", PullToRefreshListView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", AutoStateLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onHelpClick'");
    // Kept so that unbind can detach the click listener later.
    viewHelp = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeated taps
    // do not open help several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalOrgActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.etMedicalOrg = null;
    target.ivMedicalOrg = null;
    target.listView = null;
    target.layoutState = null;
    target.titleTv = null;

    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
