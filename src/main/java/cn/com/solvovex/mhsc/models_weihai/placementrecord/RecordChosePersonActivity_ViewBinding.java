/*
 * Connects RecordChosePersonActivity's view fields to the views in a given layout root and later
 * releases them. The constructor looks up each id in source and assigns the view to the matching
 * field, and unbind sets the same fields back to null.
 */
package cn.com.solvovex.mhsc.models_weihai.placementrecord;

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

public class RecordChosePersonActivity_ViewBinding implements Unbinder {
  private RecordChosePersonActivity target;

  @UiThread
  public RecordChosePersonActivity_ViewBinding(RecordChosePersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or the view found there is
    // not of the given type; the quoted field name appears in that failure's message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.currentPersonTv = Utils.findRequiredViewAsType(source, R.id.txt_current_person, "field 'currentPersonTv'", TextView.class);
    target.managePersonTv = Utils.findRequiredViewAsType(source, R.id.txt_manage_person, "field 'managePersonTv'", TextView.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'manageLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextBtn'", Button.class);
    target.tvIndentifyTipLabel = Utils.findRequiredViewAsType(source, R.id.tv_indentify_tip_label, "field 'tvIndentifyTipLabel'", TextView.class);
    target.tvIndentifyTipContent = Utils.findRequiredViewAsType(source, R.id.tv_indentify_tip_content, "field 'tvIndentifyTipContent'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    target.tvSelectPerson = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordChosePersonActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one; clearing the
    // fields lets the activity drop its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.currentPersonTv = null;
    target.managePersonTv = null;
    target.manageLayout = null;
    target.nextBtn = null;
    target.tvIndentifyTipLabel = null;
    target.tvIndentifyTipContent = null;
    target.label_toolbar_center = null;
    target.tvSelectPerson = null;
  }
}
