/*
 * Connects ChosecityActivity's @BindView fields to the views found in the given source view, and
 * sets them back to null on unbind. ButterKnife.bind(this) in the activity's onCreate creates this
 * binder.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.constact.view.Sidebar;

public class ChosecityActivity_ViewBinding implements Unbinder {
  private ChosecityActivity target;

  @UiThread
  public ChosecityActivity_ViewBinding(ChosecityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. Layout
    // ids and field types must therefore match the annotations.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", Sidebar.class);
    target.floatingHeader = Utils.findRequiredViewAsType(source, R.id.floating_header, "field 'floatingHeader'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosecityActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views. Callbacks that arrive later must check for null, as
    // CustomerServicePhoneActivity does with txtDesc.
    target.listView = null;
    target.sidebar = null;
    target.floatingHeader = null;
    target.rlList = null;
    target.ivBack = null;
    target.labelToolbarCenter = null;
  }
}
