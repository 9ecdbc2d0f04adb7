/*
 * Fills ChosePersonActivity's @BindView fields from its inflated layout and clears them again.
 * ButterKnife.bind(this) in the activity's onCreate finds this class through the "_ViewBinding"
 * naming convention and calls the constructor. The constructor looks up each id under the source
 * view, and unbind sets every bound field and the target back to null.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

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

public class ChosePersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null and so marks this binding as used up.
   */
  private ChosePersonActivity target;

  @UiThread
  public ChosePersonActivity_ViewBinding(ChosePersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.currentPersonTv = Utils.findRequiredViewAsType(source, R.id.txt_current_person, "field 'currentPersonTv'", TextView.class);
    target.managePersonTv = Utils.findRequiredViewAsType(source, R.id.txt_manage_person, "field 'managePersonTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'manageLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextBtn'", Button.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
    target.yangLaoBtn = Utils.findRequiredViewAsType(source, R.id.btn_yanglao, "field 'yangLaoBtn'", Button.class);
    target.yiLiaoBtn = Utils.findRequiredViewAsType(source, R.id.btn_yiliao, "field 'yiLiaoBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePersonActivity target = this.target;
    // A second call to unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fields the constructor assigned, so the activity no longer holds these
    // views.
    target.listView = null;
    target.currentPersonTv = null;
    target.managePersonTv = null;
    target.titleTv = null;
    target.manageLayout = null;
    target.nextBtn = null;
    target.tvTsxx = null;
    target.yangLaoBtn = null;
    target.yiLiaoBtn = null;
  }
}
