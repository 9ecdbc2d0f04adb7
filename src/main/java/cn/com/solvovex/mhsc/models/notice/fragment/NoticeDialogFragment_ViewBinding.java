/*
 * Finds the five notice dialog views by id in the inflated root and assigns them to the fragment's
 * protected fields; unbind clears them and may run once.
 */
package cn.com.solvovex.mhsc.models.notice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NoticeDialogFragment_ViewBinding implements Unbinder {
  private NoticeDialogFragment target;

  @UiThread
  public NoticeDialogFragment_ViewBinding(NoticeDialogFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is missing or has the wrong view
    // type.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'topIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.content0Tv = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'content0Tv'", TextView.class);
    target.content1Tv = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'content1Tv'", TextView.class);
    target.noticedBtn = Utils.findRequiredViewAsType(source, R.id.btn_noticed, "field 'noticedBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.titleTv = null;
    target.content0Tv = null;
    target.content1Tv = null;
    target.noticedBtn = null;
  }
}
