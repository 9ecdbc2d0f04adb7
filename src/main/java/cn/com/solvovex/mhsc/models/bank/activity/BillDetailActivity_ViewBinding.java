/*
 * Connects each of BillDetailActivity's 22 view fields to the view with the matching id under a
 * given root, and releases them again. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another type, so the root
 * passed in must contain all 22 ids. unbind nulls the same fields, and a second unbind call throws
 * because the stored target has already been cleared.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private BillDetailActivity target;

  /**
   * The quoted field names are used only in the error message when a lookup fails.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing id fails at the first absent view and leaves the
    // fields after it unassigned.
    target.txt_ddh = Utils.findRequiredViewAsType(source, R.id.txt_ddh, "field 'txt_ddh'", TextView.class);
    target.txt_zje = Utils.findRequiredViewAsType(source, R.id.txt_zje, "field 'txt_zje'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_jfnd = Utils.findRequiredViewAsType(source, R.id.txt_jfnd, "field 'txt_jfnd'", TextView.class);
    target.txt_jysj = Utils.findRequiredViewAsType(source, R.id.txt_jysj, "field 'txt_jysj'", TextView.class);
    target.txt_ddzt = Utils.findRequiredViewAsType(source, R.id.txt_ddzt, "field 'txt_ddzt'", TextView.class);
    target.txt_jfrylb = Utils.findRequiredViewAsType(source, R.id.txt_jfrylb, "field 'txt_jfrylb'", TextView.class);
    target.gzLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_gz, "field 'gzLlayout'", LinearLayout.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.llJysj = Utils.findRequiredViewAsType(source, R.id.ll_jysj, "field 'llJysj'", LinearLayout.class);
    target.llje = Utils.findRequiredViewAsType(source, R.id.llje, "field 'llje'", LinearLayout.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
    target.llTsxx = Utils.findRequiredViewAsType(source, R.id.llayout_tsxx, "field 'llTsxx'", LinearLayout.class);
    target.llCreteatTime = Utils.findRequiredViewAsType(source, R.id.ll_order_create_time, "field 'llCreteatTime'", LinearLayout.class);
    target.llJfnd = Utils.findRequiredViewAsType(source, R.id.ll_jfnd, "field 'llJfnd'", LinearLayout.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'txtCreateTime'", TextView.class);
    target.llDjlsh = Utils.findRequiredViewAsType(source, R.id.ll_djlsh, "field 'llDjlsh'", LinearLayout.class);
    target.tvDjlsh = Utils.findRequiredViewAsType(source, R.id.txt_djlsh, "field 'tvDjlsh'", TextView.class);
    target.llJfrylb = Utils.findRequiredViewAsType(source, R.id.ll_jfrylb, "field 'llJfrylb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields are nulled, and that is what makes a second call
    // hit the exception.
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, every one of these fields reads null in the activity, so it must not use its
    // views after unbind.
    target.txt_ddh = null;
    target.txt_zje = null;
    target.txt_name = null;
    target.txt_jfnd = null;
    target.txt_jysj = null;
    target.txt_ddzt = null;
    target.txt_jfrylb = null;
    target.gzLlayout = null;
    target.txtOrderType = null;
    target.labelToolbarCenter = null;
    target.ivBack = null;
    target.tvCityName = null;
    target.llJysj = null;
    target.llje = null;
    target.tvTsxx = null;
    target.llTsxx = null;
    target.llCreteatTime = null;
    target.llJfnd = null;
    target.txtCreateTime = null;
    target.llDjlsh = null;
    target.tvDjlsh = null;
    target.llJfrylb = null;
  }
}
