/*
 * Connects the tv_time and tv_title fields of NewEditionMessageListAdapter.VH to views in a row
 * and clears them again. unbind may run only once, because the nulled target makes a second call
 * throw.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewEditionMessageListAdapter$VH_ViewBinding implements Unbinder {
  private NewEditionMessageListAdapter.VH target;

  @UiThread
  public NewEditionMessageListAdapter$VH_ViewBinding(NewEditionMessageListAdapter.VH target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no TextView with this id.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditionMessageListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
  }
}
