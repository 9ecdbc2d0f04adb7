/*
 * Wires the four views of one process row into the holder's fields and clears them again. The
 * constructor looks up each view by id in the row's root view and checks its class, failing at
 * once if an id is missing or the view has another type. unbind nulls the same fields and may run
 * only once per binding.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZaoZhuangMakeCardProcessAdapter$VH_ViewBinding implements Unbinder {
  private ZaoZhuangMakeCardProcessAdapter.VH target;

  @UiThread
  public ZaoZhuangMakeCardProcessAdapter$VH_ViewBinding(ZaoZhuangMakeCardProcessAdapter.VH target,
      View source) {
    this.target = target;

    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.img_arrow_0, "field 'arrowIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_card0, "field 'contentTv'", TextView.class);
    target.lineIv = Utils.findRequiredViewAsType(source, R.id.line_0, "field 'lineIv'", ImageView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'imgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaoZhuangMakeCardProcessAdapter.VH target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.contentTv = null;
    target.lineIv = null;
    target.imgIv = null;
  }
}
