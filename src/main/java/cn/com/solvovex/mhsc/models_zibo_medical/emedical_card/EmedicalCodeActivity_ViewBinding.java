/*
 * Wires EmedicalCodeActivity's four annotated views and its refresh handler to the layout, as
 * ButterKnife.bind does. Each lookup throws if the id is missing or the view has the wrong type.
 * The refresh view gets a debouncing listener that calls onViewClicked, and unbind nulls the
 * fields and removes that listener.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmedicalCodeActivity_ViewBinding implements Unbinder {
  private EmedicalCodeActivity target;

  private View refreshView;

  @UiThread
  public EmedicalCodeActivity_ViewBinding(final EmedicalCodeActivity target, View source) {
    this.target = target;

    View view;
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    // The view is stored so that unbind can remove the click listener from the same view.
    refreshView = view;
    // The debouncing listener ignores taps that follow too closely, which limits duplicate manual
    // refresh requests.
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
    EmedicalCodeActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.tvName = null;
    target.ivBarcode = null;
    target.ivQrcode = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
