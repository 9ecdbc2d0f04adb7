/*
 * Fills the six view fields of TradeListItem.VH (four text views, one image and one layout) from a
 * root view, and unbind nulls them again. Construction must come before the holder is bound, and
 * unbind works only once.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TradeListItem$VH_ViewBinding implements Unbinder {
  private TradeListItem.VH target;

  @UiThread
  public TradeListItem$VH_ViewBinding(TradeListItem.VH target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes the lookup throw, and the error names the
    // field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'detailIv'", ImageView.class);
    target.placeLayout = Utils.findRequiredViewAsType(source, R.id.layout_place, "field 'placeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListItem.VH target = this.target;
    // A second unbind throws here because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
    target.typeTv = null;
    target.moneyTv = null;
    target.detailIv = null;
    target.placeLayout = null;
  }
}
