/*
 * ButterKnife binding for PersonListFragment: the constructor looks up the list and the failure
 * layout by id and writes them into the fragment's fields. unbind sets them back to null, which
 * PersonListFragment's null check on list_container relies on.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.messagefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PersonListFragment_ViewBinding implements Unbinder {
  private PersonListFragment target;

  @UiThread
  public PersonListFragment_ViewBinding(PersonListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the given type.
    target.list_container = Utils.findRequiredViewAsType(source, R.id.list_article, "field 'list_container'", PullToRefreshListView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonListFragment target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_container = null;
    target.layoutLoadFail = null;
  }
}
