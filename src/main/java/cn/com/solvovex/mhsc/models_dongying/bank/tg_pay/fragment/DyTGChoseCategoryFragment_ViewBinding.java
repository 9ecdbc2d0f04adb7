/*
 * Binds the fragment's view fields to views in the inflated layout by id and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type; unbind
 * sets every bound field back to null. Only fourteen fields are covered; txt_tip is bound here and
 * is not read by the fragment's shown code.
 */
package cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;

public class DyTGChoseCategoryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are being bound; null once unbind has run.
     */
    private DyTGChoseCategoryFragment target;

    @UiThread
    public DyTGChoseCategoryFragment_ViewBinding(DyTGChoseCategoryFragment target, View source) {
        this.target = target;

        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.txt_base_value = Utils.findRequiredViewAsType(source, R.id.txt_base_value, "field 'txt_base_value'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_date_range = Utils.findRequiredViewAsType(source, R.id.txt_date_range, "field 'txt_date_range'", TextView.class);
        target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_base_value, "field 'listView'", NoScrollGridView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view_category, "field 'gridView'", NoScrollGridView.class);
        target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
        target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", TextView.class);
        target.txt_rate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
        target.dtJfjs = Utils.findRequiredViewAsType(source, R.id.et_jfjs, "field 'dtJfjs'", EditText.class);
        target.tipJfjs = Utils.findRequiredViewAsType(source, R.id.tv_tip_jfjs, "field 'tipJfjs'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    /**
     * Clears the stored target first and then each bound field; a second call finds the target
     * null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DyTGChoseCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btn_pay = null;
        target.txt_base_value = null;
        target.txt_name = null;
        target.txt_date_range = null;
        target.txt_tip = null;
        target.listView = null;
        target.gridView = null;
        target.label_toolbar_center = null;
        target.iv_home = null;
        target.iv_cancle = null;
        target.txt_rate = null;
        target.dtJfjs = null;
        target.tipJfjs = null;
        target.tvTip = null;
    }
}
