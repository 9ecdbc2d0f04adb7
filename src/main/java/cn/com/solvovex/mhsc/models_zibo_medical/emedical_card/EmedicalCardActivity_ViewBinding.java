/*
 * Connects EmedicalCardActivity's annotated fields and click handler to views in its layout, as
 * ButterKnife.bind does. The constructor looks up four text views and the QR-code row, throwing if
 * any is missing. It wires the row to onViewClicked through a debouncing listener, and unbind
 * reverses every step.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmedicalCardActivity_ViewBinding implements Unbinder {
  private EmedicalCardActivity target;

  private View qrcodeView;

  @UiThread
  public EmedicalCardActivity_ViewBinding(final EmedicalCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvSfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tvSfzhm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onViewClicked'");
    // The row is kept in a field so that unbind can detach its listener.
    qrcodeView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick burst of taps opens
    // one code screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmedicalCardActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvCardNo = null;
    target.tvSfzhm = null;

    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
