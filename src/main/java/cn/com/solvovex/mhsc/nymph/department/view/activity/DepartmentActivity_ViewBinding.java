/*
 * Fills DepartmentActivity's two ListView fields from the bound layout and sets them back to null
 * on unbind.
 */
package cn.com.solvovex.mhsc.nymph.department.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, naming the field in the message.
    target.rootListView = Utils.findRequiredViewAsType(source, R.id.root_department_list_view, "field 'rootListView'", ListView.class);
    target.subListView = Utils.findRequiredViewAsType(source, R.id.sub_department_list_view, "field 'subListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentActivity target = this.target;
    // Only the first unbind succeeds; after it target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootListView = null;
    target.subListView = null;
  }
}
