/*
 * Binds the list, the current-person label and the add area of the manage-person screen into a
 * ManagePersonActivity, and nulls them on unbind. Each lookup throws if the id is missing or the
 * view has another type. A second unbind throws because the first one drops the target.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

public class ManagePersonActivity_ViewBinding implements Unbinder {
  private ManagePersonActivity target;

  @UiThread
  public ManagePersonActivity_ViewBinding(ManagePersonActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.currentPersonTv = Utils.findRequiredViewAsType(source, R.id.txt_current_person, "field 'currentPersonTv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.currentPersonTv = null;
    target.addLayout = null;
  }
}
