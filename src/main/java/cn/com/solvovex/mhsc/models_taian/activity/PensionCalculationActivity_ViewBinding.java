/*
 * Binds the seven @BindView fields of PensionCalculationActivity to views in its layout and clears
 * them again. ButterKnife.bind(this) in the activity's onCreate builds this class, and each field
 * is looked up by its resource id in the source view.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

public class PensionCalculationActivity_ViewBinding implements Unbinder {
  private PensionCalculationActivity target;

  @UiThread
  public PensionCalculationActivity_ViewBinding(PensionCalculationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so a layout change that drops one of these ids breaks onCreate at
    // bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.currentPersonTv = Utils.findRequiredViewAsType(source, R.id.txt_current_person, "field 'currentPersonTv'", TextView.class);
    target.managePersonTv = Utils.findRequiredViewAsType(source, R.id.txt_manage_person, "field 'managePersonTv'", TextView.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'manageLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextBtn'", Button.class);
    target.tvIndentifyTipLabel = Utils.findRequiredViewAsType(source, R.id.tv_indentify_tip_label, "field 'tvIndentifyTipLabel'", TextView.class);
    target.tvIndentifyTipContent = Utils.findRequiredViewAsType(source, R.id.tv_indentify_tip_content, "field 'tvIndentifyTipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionCalculationActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.currentPersonTv = null;
    target.managePersonTv = null;
    target.manageLayout = null;
    target.nextBtn = null;
    target.tvIndentifyTipLabel = null;
    target.tvIndentifyTipContent = null;
  }
}
