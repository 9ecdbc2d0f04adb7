/*
 * Binds the confirm button, the level grid and the home control into SelectLevelListFragment's
 * fields; unbind() clears them once and throws if it is called again.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectLevelListFragment_ViewBinding implements Unbinder {
  private SelectLevelListFragment target;

  @UiThread
  public SelectLevelListFragment_ViewBinding(SelectLevelListFragment target, View source) {
    this.target = target;

    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    // The view must be a GridView, since the fragment attaches both its adapter and its item
    // listener to it.
    target.levelGridView = Utils.findRequiredViewAsType(source, R.id.gridView_level_list, "field 'levelGridView'", GridView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLevelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.btn_confirm = null;
    target.levelGridView = null;
    target.ivHome = null;
  }
}
