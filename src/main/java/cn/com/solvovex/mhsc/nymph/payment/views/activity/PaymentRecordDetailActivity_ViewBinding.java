/*
 * Wires PaymentRecordDetailActivity's annotated view fields to the views in a layout and clears
 * them again. The constructor looks up each id in the given source view and assigns the result to
 * the matching field on the target. unbind sets every field back to null and drops the target, so
 * it can run only once per binding.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentRecordDetailActivity_ViewBinding implements Unbinder {
  private PaymentRecordDetailActivity target;

  @UiThread
  public PaymentRecordDetailActivity_ViewBinding(PaymentRecordDetailActivity target, View source) {
    // The target is kept so that unbind can later clear the same object's fields.
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // The quoted field name is used in the error message when the view is missing or has a
    // different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvJfbh = Utils.findRequiredViewAsType(source, R.id.tv_jfbh, "field 'tvJfbh'", TextView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.tvYbzh = Utils.findRequiredViewAsType(source, R.id.tv_ybzh, "field 'tvYbzh'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    // The RecyclerView is bound like the other views here; the adapter, divider and layout manager
    // are all attached later in onCreate.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvGrzh = Utils.findRequiredViewAsType(source, R.id.tv_grzh, "field 'tvGrzh'", TextView.class);
    target.rlZf = Utils.findRequiredViewAsType(source, R.id.rl_zf, "field 'rlZf'", RelativeLayout.class);
    target.rlYbzh = Utils.findRequiredViewAsType(source, R.id.rl_ybzh, "field 'rlYbzh'", RelativeLayout.class);
    target.rlGrzh = Utils.findRequiredViewAsType(source, R.id.rl_grzh, "field 'rlGrzh'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordDetailActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.tvJfbh = null;
    target.tvZje = null;
    target.tvZf = null;
    target.tvYbzh = null;
    target.tvSj = null;
    target.rvDetail = null;
    target.tvLabel = null;
    target.tvGrzh = null;
    target.rlZf = null;
    target.rlYbzh = null;
    target.rlGrzh = null;
  }
}
