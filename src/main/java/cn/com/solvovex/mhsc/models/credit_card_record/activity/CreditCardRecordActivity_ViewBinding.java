/*
 * Connects CreditCardRecordActivity to the nine views its layout must provide and releases them on
 * unbind. The constructor looks up each one by id in the inflated content and casts it to the
 * field's type. It throws with the field name if the id is missing or holds another kind of view,
 * so a layout that lacks any of these ids fails at binding rather than later on use. unbind may
 * run once: it nulls the stored activity and all nine fields, and a repeat call throws.
 */
package cn.com.solvovex.mhsc.models.credit_card_record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CreditCardRecordActivity_ViewBinding implements Unbinder {
  private CreditCardRecordActivity target;

  @UiThread
  public CreditCardRecordActivity_ViewBinding(CreditCardRecordActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pullToRef = Utils.findRequiredViewAsType(source, R.id.pullToRef, "field 'pullToRef'", PullToRefreshListView.class);
    target.rgroupllayout = Utils.findRequiredViewAsType(source, R.id.llayout_group, "field 'rgroupllayout'", LinearLayout.class);
    // The id txt_nodata must belong to a RelativeLayout, or a subclass of it, in the layout.
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.pullToRef = null;
    target.rgroupllayout = null;
    target.nodataRlayout = null;
    target.ivPre = null;
    target.ivNext = null;
    target.tvYear = null;
    target.tvNodata = null;
  }
}
