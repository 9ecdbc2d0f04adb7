/*
 * Connects a BillDetailTruteeActivity's 21 @BindView fields to the views inside a source view, and
 * releases them on unbind(). The constructor resolves each field by layout id with ButterKnife's
 * required lookup. That lookup fails at once when an id is absent or the view type differs,
 * instead of leaving a null field for onCreate to hit. unbind() clears the activity reference
 * first and then each field, so it works once; a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BillDetailTruteeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the repeated-call check tests for the null state.
   */
  private BillDetailTruteeActivity target;

  @UiThread
  public BillDetailTruteeActivity_ViewBinding(BillDetailTruteeActivity target, View source) {
    this.target = target;

    // Each id here must match the activity's @BindView annotation and exist in
    // activity_bill_detail_trutee, the layout onCreate sets before calling ButterKnife.bind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtDdh = Utils.findRequiredViewAsType(source, R.id.txt_ddh, "field 'txtDdh'", TextView.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.txtZje = Utils.findRequiredViewAsType(source, R.id.txt_zje, "field 'txtZje'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtIdNum = Utils.findRequiredViewAsType(source, R.id.txt_id_num, "field 'txtIdNum'", TextView.class);
    target.txtJfnd = Utils.findRequiredViewAsType(source, R.id.txt_jfnd, "field 'txtJfnd'", TextView.class);
    target.txtJysj = Utils.findRequiredViewAsType(source, R.id.txt_jysj, "field 'txtJysj'", TextView.class);
    target.txtJfrylb = Utils.findRequiredViewAsType(source, R.id.txt_jfrylb, "field 'txtJfrylb'", TextView.class);
    target.txtJfjs = Utils.findRequiredViewAsType(source, R.id.txt_jfjs, "field 'txtJfjs'", TextView.class);
    target.lvDatg = Utils.findRequiredViewAsType(source, R.id.lv_datg, "field 'lvDatg'", ListView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.gzLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_gz, "field 'gzLlayout'", LinearLayout.class);
    target.containerLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'containerLlayout'", LinearLayout.class);
    target.llJysj = Utils.findRequiredViewAsType(source, R.id.ll_jysj, "field 'llJysj'", LinearLayout.class);
    target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
    target.llTsxx = Utils.findRequiredViewAsType(source, R.id.llayout_tsxx, "field 'llTsxx'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'tvCreateTime'", TextView.class);
    // Order status is looked up under txt_order_ddzt, matching the activity's annotation.
    target.txtDdzt = Utils.findRequiredViewAsType(source, R.id.txt_order_ddzt, "field 'txtDdzt'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailTruteeActivity target = this.target;
    // Checking and clearing target before the fields are nulled stops a second call from touching
    // an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references this binding set, one for each field bound in the constructor.
    target.ivBack = null;
    target.txtDdh = null;
    target.txtOrderType = null;
    target.txtZje = null;
    target.txtName = null;
    target.txtIdNum = null;
    target.txtJfnd = null;
    target.txtJysj = null;
    target.txtJfrylb = null;
    target.txtJfjs = null;
    target.lvDatg = null;
    target.labelToolbarCenter = null;
    target.gzLlayout = null;
    target.containerLlayout = null;
    target.llJysj = null;
    target.llZje = null;
    target.tvTsxx = null;
    target.llTsxx = null;
    target.tvCreateTime = null;
    target.txtDdzt = null;
    target.tvCityName = null;
  }
}
