/*
 * Assigns PhoneListFragment's single ListView field from the view with id list_view in the given
 * root view and sets it to null on unbind. The lookup throws if that id is absent or the view is
 * not a ListView, and a second unbind throws too.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PhoneListFragment_ViewBinding implements Unbinder {
  private PhoneListFragment fragment;

  @UiThread
  public PhoneListFragment_ViewBinding(PhoneListFragment fragment, View source) {
    this.fragment = fragment;
    fragment.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.listView = null;
  }
}
