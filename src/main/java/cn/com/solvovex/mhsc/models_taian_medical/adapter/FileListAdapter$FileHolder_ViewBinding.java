/*
 * Sets the root layout and title fields of a FileListAdapter row holder from its item view by id.
 * A missing view, or one of another type, fails with the field name. unbind clears both fields and
 * the stored target, so calling it twice throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_taian_medical.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FileListAdapter$FileHolder_ViewBinding implements Unbinder {
  private FileListAdapter.FileHolder target;

  @UiThread
  public FileListAdapter$FileHolder_ViewBinding(FileListAdapter.FileHolder target, View source) {
    this.target = target;

    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListAdapter.FileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutroot = null;
    target.tvName = null;
  }
}
