/*
 * Binds the card screen of ECardActivity: the constructor finds every required view in the source
 * view and assigns it to a field of the activity, and it installs debounced listeners on the
 * refresh layout and the toolbar icon that call onRefreshClick and onPlusClick. Those two views
 * are also kept here, because unbind needs them to detach their listeners. unbind nulls every
 * field the constructor set, removes both listeners and clears its own references. It may run only
 * once: a second call finds the target already null and throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ECardActivity_ViewBinding implements Unbinder {
  private ECardActivity target;

  private View refreshLayoutView;
  private View plusView;

  @UiThread
  public ECardActivity_ViewBinding(final ECardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout, and the message
    // names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.giveDateTv = Utils.findRequiredViewAsType(source, R.id.tv_give_date, "field 'giveDateTv'", TextView.class);
    target.bankCardNoTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'bankCardNoTv'", TextView.class);
    target.barCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'barCodeIv'", ImageView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCodeIv'", ImageView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'refreshTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'toolbarRightTv'", TextView.class);
    // These four are looked up without a type, so the fields hold the views as plain View.
    target.frontView = Utils.findRequiredView(source, R.id.layout_front_side, "field 'frontView'");
    target.backView = Utils.findRequiredView(source, R.id.iv_back_side, "field 'backView'");
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.barCodeView = Utils.findRequiredView(source, R.id.layout_bar_code, "field 'barCodeView'");
    target.refreshIv = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'refreshIv'", ImageView.class);
    target.extraTv = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'extraTv'", TextView.class);
    target.siNoTv = Utils.findRequiredViewAsType(source, R.id.tv_si_no, "field 'siNoTv'", TextView.class);
    target.siCardNoTv = Utils.findRequiredViewAsType(source, R.id.tv_si_card_no, "field 'siCardNoTv'", TextView.class);
    target.validateDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_validate_duration, "field 'validateDurationTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    // The refresh layout is used as a plain View both for the field and as the click target, so no
    // cast is needed.
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'refreshLayout' and method 'onRefreshClick'");
    target.refreshLayout = view;
    // Kept so that unbind can remove this listener later.
    refreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'orgTv'", TextView.class);
    target.bankIconIv = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'bankIconIv'", ImageView.class);
    // The icon's id and field name differ; the found view is cast to ImageView for plusIv while
    // the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_news, "field 'plusIv' and method 'onPlusClick'");
    target.plusIv = Utils.castView(view, R.id.iv_toolbar_news, "field 'plusIv'", ImageView.class);
    plusView = view;
    // Debounced listeners drop clicks that arrive too close to the previous one, so a quick double
    // tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after this.target has been set to null.
    ECardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind fails the null check above.
    this.target = null;

    target.titleTv = null;
    target.nameTv = null;
    target.giveDateTv = null;
    target.bankCardNoTv = null;
    target.barCodeIv = null;
    target.qrCodeIv = null;
    target.refreshTv = null;
    target.tipTv = null;
    target.toolbarRightTv = null;
    target.frontView = null;
    target.backView = null;
    target.loadingView = null;
    target.barCodeView = null;
    target.refreshIv = null;
    target.extraTv = null;
    target.siNoTv = null;
    target.siCardNoTv = null;
    target.validateDurationTv = null;
    target.avatarIv = null;
    target.refreshLayout = null;
    target.orgTv = null;
    target.bankIconIv = null;
    target.plusIv = null;

    // Removing the listeners drops their references to the activity; the other bound views have no
    // listeners to remove.
    refreshLayoutView.setOnClickListener(null);
    refreshLayoutView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
