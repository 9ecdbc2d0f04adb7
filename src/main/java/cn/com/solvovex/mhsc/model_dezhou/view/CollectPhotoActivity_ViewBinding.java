/*
 * Connects CollectPhotoActivity to its layout. The constructor looks up six views by id in the
 * source view and stores each one in the matching package-private field, and unbind clears them.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type, and names the field
 * in its message.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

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

public class CollectPhotoActivity_ViewBinding implements Unbinder {
  private CollectPhotoActivity target;

  @UiThread
  public CollectPhotoActivity_ViewBinding(CollectPhotoActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.currentPersonTv = Utils.findRequiredViewAsType(source, R.id.txt_current_person, "field 'currentPersonTv'", TextView.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'manageLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextBtn'", Button.class);
    target.tvIndentifyTipLabel = Utils.findRequiredViewAsType(source, R.id.tv_indentify_tip_label, "field 'tvIndentifyTipLabel'", TextView.class);
    target.tvIndentifyTipContent = Utils.findRequiredViewAsType(source, R.id.tv_indentify_tip_content, "field 'tvIndentifyTipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPhotoActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; code that touches these
    // fields afterwards sees null.
    target.listView = null;
    target.currentPersonTv = null;
    target.manageLayout = null;
    target.nextBtn = null;
    target.tvIndentifyTipLabel = null;
    target.tvIndentifyTipContent = null;
  }
}
