/*
 * Binds CertificationChosePersonActivity's list, current-person and reminder texts, title, manage
 * row and next button. The constructor resolves each view by id under source and throws when one
 * is missing; the activity binds before initView reads these fields. unbind clears the activity
 * reference and each field, and may run only once.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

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

public class CertificationChosePersonActivity_ViewBinding implements Unbinder {
  private CertificationChosePersonActivity target;

  @UiThread
  public CertificationChosePersonActivity_ViewBinding(CertificationChosePersonActivity target,
      View source) {
    this.target = target;

    // The list is looked up as ScrollNestedListView, the type declared on the activity field, so
    // the layout must use that class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.currentPersonTv = Utils.findRequiredViewAsType(source, R.id.tv_current_person, "field 'currentPersonTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'manageLayout'", LinearLayout.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'remindTv'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationChosePersonActivity target = this.target;
    // A second call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.currentPersonTv = null;
    target.titleTv = null;
    target.manageLayout = null;
    target.remindTv = null;
    target.nextBtn = null;
  }
}
