/*
 * Connects a SiCardAdapter.VH to the eleven views of one card row, and later releases them. The
 * constructor looks up each view by id within source, and every lookup except divider also checks
 * the view's type. unbind nulls the same eleven fields and the target, so the holder stops
 * referencing the row's views.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiCardAdapter$VH_ViewBinding implements Unbinder {
  private SiCardAdapter.VH target;

  @UiThread
  public SiCardAdapter$VH_ViewBinding(SiCardAdapter.VH target, View source) {
    this.target = target;

    // divider is fetched as a plain View, so a view of any type with that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // Field names and view ids differ: moneyTv comes from tv_enter_money and tipTv from tv_byxx. A
    // lookup that finds nothing throws, and the error names the quoted field.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_enter_money, "field 'moneyTv'", TextView.class);
    target.cardNoTv = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'cardNoTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_byxx, "field 'tipTv'", TextView.class);
    target.moneyTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'moneyTitleTv'", TextView.class);
    target.bindCardTipTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_tip, "field 'bindCardTipTv'", TextView.class);
    target.cardContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_content, "field 'cardContentLayout'", LinearLayout.class);
    target.goneImageView = Utils.findRequiredViewAsType(source, R.id.btn_gone, "field 'goneImageView'", ImageView.class);
    target.layout_make_bank = Utils.findRequiredViewAsType(source, R.id.layout_make_bank, "field 'layout_make_bank'", LinearLayout.class);
    target.tv_bank_title = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tv_bank_title'", TextView.class);
    target.tv_make_bank = Utils.findRequiredViewAsType(source, R.id.tv_make_bank, "field 'tv_make_bank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardAdapter.VH target = this.target;
    // Calling unbind again finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.moneyTv = null;
    target.cardNoTv = null;
    target.tipTv = null;
    target.moneyTitleTv = null;
    target.bindCardTipTv = null;
    target.cardContentLayout = null;
    target.goneImageView = null;
    target.layout_make_bank = null;
    target.tv_bank_title = null;
    target.tv_make_bank = null;
  }
}
