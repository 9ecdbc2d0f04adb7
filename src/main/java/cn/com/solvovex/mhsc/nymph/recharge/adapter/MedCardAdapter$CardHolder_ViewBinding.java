/*
 * Looks up the card number and balance text views of one card row by id and stores them in the
 * holder's fields, then nulls them on unbind. Each lookup throws if the row lacks the id or the
 * view is not a TextView.
 */
package cn.com.solvovex.mhsc.nymph.recharge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedCardAdapter$CardHolder_ViewBinding implements Unbinder {
  private MedCardAdapter.CardHolder holder;

  @UiThread
  public MedCardAdapter$CardHolder_ViewBinding(MedCardAdapter.CardHolder holder, View source) {
    this.holder = holder;

    holder.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    holder.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MedCardAdapter.CardHolder holder = this.holder;
    // This binding's own reference is cleared below, so a second unbind call reaches this check
    // and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvCard = null;
    holder.tvRemain = null;
  }
}
