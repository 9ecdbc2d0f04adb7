/*
 * Connects each view field of BillDetail29Activity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The constructor does one lookup per field, checks
 * that the view exists and casts it to the declared widget type. A missing id or a wrong type
 * stops the binding with an exception. unbind works once only, guarded by the target field.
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

public class BillDetail29Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private BillDetail29Activity target;

  @UiThread
  public BillDetail29Activity_ViewBinding(BillDetail29Activity target, View source) {
    // Stored before the lookups so unbind can reach the activity later.
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtDdh = Utils.findRequiredViewAsType(source, R.id.txt_ddh, "field 'txtDdh'", TextView.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.txtZje = Utils.findRequiredViewAsType(source, R.id.txt_zje, "field 'txtZje'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtIdNum = Utils.findRequiredViewAsType(source, R.id.txt_id_num, "field 'txtIdNum'", TextView.class);
    target.txtJfnd = Utils.findRequiredViewAsType(source, R.id.txt_jfnd, "field 'txtJfnd'", TextView.class);
    target.txtJysj = Utils.findRequiredViewAsType(source, R.id.txt_jysj, "field 'txtJysj'", TextView.class);
    target.txtDdzt = Utils.findRequiredViewAsType(source, R.id.txt_ddzt, "field 'txtDdzt'", TextView.class);
    target.txtJfrylb = Utils.findRequiredViewAsType(source, R.id.txt_jfrylb, "field 'txtJfrylb'", TextView.class);
    target.txtJfjs = Utils.findRequiredViewAsType(source, R.id.txt_jfjs, "field 'txtJfjs'", TextView.class);
    target.lvDatg = Utils.findRequiredViewAsType(source, R.id.lv_datg, "field 'lvDatg'", ListView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    // Row containers are bound as LinearLayout, and the activity changes the visibility of some of
    // them.
    target.gzLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_gz, "field 'gzLlayout'", LinearLayout.class);
    target.llJysj = Utils.findRequiredViewAsType(source, R.id.ll_jysj, "field 'llJysj'", LinearLayout.class);
    target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
    target.llTsxx = Utils.findRequiredViewAsType(source, R.id.llayout_tsxx, "field 'llTsxx'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'tvCreateTime'", TextView.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_order_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the method check and clear the field before it
    // touches the views.
    BillDetail29Activity target = this.target;
    // A second unbind call fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding. A field added to one list must also be added to the other.
    target.ivBack = null;
    target.txtDdh = null;
    target.txtOrderType = null;
    target.txtZje = null;
    target.txtName = null;
    target.txtIdNum = null;
    target.txtJfnd = null;
    target.txtJysj = null;
    target.txtDdzt = null;
    target.txtJfrylb = null;
    target.txtJfjs = null;
    target.lvDatg = null;
    target.labelToolbarCenter = null;
    target.gzLlayout = null;
    target.llJysj = null;
    target.llZje = null;
    target.tvTsxx = null;
    target.llTsxx = null;
    target.tvCreateTime = null;
    target.llCreateTime = null;
    target.tvCityName = null;
  }
}
