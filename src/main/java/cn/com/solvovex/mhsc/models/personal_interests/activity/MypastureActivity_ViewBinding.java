/*
 * Wires MypastureActivity's view fields to the views of its content layout by resource id, and
 * later releases them under ButterKnife's Unbinder contract. The constructor fills the fields and
 * unbind() empties the same set. The pair is meant to be used once each, in that order.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MypastureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind(). While non-null it marks the bindings as live.
   */
  private MypastureActivity target;

  /**
   * UI-thread only. All lookups are required, so a layout that lacks any of these ids, or has a
   * view of a different class under one, fails here with an exception naming the field.
   */
  @UiThread
  public MypastureActivity_ViewBinding(MypastureActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.contionerLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_contioner, "field 'contionerLlayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The list is found under the id main_weibo_list. The field name and the id differ, so
    // renaming one does not rename the other.
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_weibo_list, "field 'listView'", ListView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    // Requested as RelativeLayout rather than TextView, so the element with id txt_nodata must be
    // a RelativeLayout or a subclass.
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataTxt'", RelativeLayout.class);
    target.interruptTxt = Utils.findRequiredViewAsType(source, R.id.txt_interrupt, "field 'interruptTxt'", TextView.class);
    target.monthSumTxt = Utils.findRequiredViewAsType(source, R.id.txt_month_sum, "field 'monthSumTxt'", TextView.class);
    target.feeTxt = Utils.findRequiredViewAsType(source, R.id.txt_fee, "field 'feeTxt'", TextView.class);
    target.feeDescTxt = Utils.findRequiredViewAsType(source, R.id.txt_grzh_desc, "field 'feeDescTxt'", TextView.class);
  }

  /**
   * Works once only: the null check rejects a repeated call. The field list below must match the
   * constructor's so that no view reference survives unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MypastureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.contionerLlayout = null;
    target.toolbar = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.radioGroup = null;
    target.listView = null;
    target.timeTxt = null;
    target.nodataTxt = null;
    target.interruptTxt = null;
    target.monthSumTxt = null;
    target.feeTxt = null;
    target.feeDescTxt = null;
  }
}
