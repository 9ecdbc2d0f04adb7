/*
 * Fills ContractSearchActivity's list and keyword fields from the layout passed in as source, and
 * clears them again in unbind. No click handlers are bound here, because the activity sets its
 * item and editor listeners itself in onCreate.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ContractSearchActivity_ViewBinding implements Unbinder {
  private ContractSearchActivity target;

  @UiThread
  public ContractSearchActivity_ViewBinding(ContractSearchActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractSearchActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.et_keyword = null;
  }
}
