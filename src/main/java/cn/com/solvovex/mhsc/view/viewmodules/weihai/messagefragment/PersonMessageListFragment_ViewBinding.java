/*
 * ButterKnife binding for PersonMessageListFragment: the constructor finds the list, the failure
 * image and the failure layout by id and assigns them into the fragment's fields. unbind clears
 * all three and drops its reference to the fragment, and it can run only once.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.messagefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PersonMessageListFragment_ViewBinding implements Unbinder {
  private PersonMessageListFragment target;

  @UiThread
  public PersonMessageListFragment_ViewBinding(PersonMessageListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type.
    target.list_container = Utils.findRequiredViewAsType(source, R.id.list_article, "field 'list_container'", PullToRefreshListView.class);
    target.ivLoadFail = Utils.findRequiredViewAsType(source, R.id.iv_load_fail, "field 'ivLoadFail'", ImageView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMessageListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_container = null;
    target.ivLoadFail = null;
    target.layoutLoadFail = null;
  }
}
