/*
 * Looks up fourteen views of SelectPayRadixFragment in the source view by id and expected class
 * and assigns them to the fragment's fields. unbind sets every one back to null and detaches the
 * binding.
 */
package cn.com.solvovex.mhsc.models.deposit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Binds the views of SelectPayRadixFragment by id and clears them again in unbind.
 */
public class SelectPayRadixFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private SelectPayRadixFragment target;

  @UiThread
  public SelectPayRadixFragment_ViewBinding(SelectPayRadixFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws
    // IllegalStateException here, so the layout must contain all fourteen ids with these types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // ivCancle and ivHome are cast to TextView and txtNodata to RelativeLayout, so the layout's
    // views with those ids must be of those classes.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", RecyclerView.class);
    target.llTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_type_container, "field 'llTypeContainer'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'btnPre'", Button.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayRadixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws rather than running twice.
    this.target = null;

    // Setting the fields to null lets the views be released while the fragment itself lives on.
    target.ivBack = null;
    target.iv = null;
    target.ivCancle = null;
    target.ivHome = null;
    target.toolbarBank = null;
    target.rvTypes = null;
    target.llTypeContainer = null;
    target.btnNext = null;
    target.btnPre = null;
    target.tvDate = null;
    target.tvIdcard = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.labelToolbarCenter = null;
  }
}
