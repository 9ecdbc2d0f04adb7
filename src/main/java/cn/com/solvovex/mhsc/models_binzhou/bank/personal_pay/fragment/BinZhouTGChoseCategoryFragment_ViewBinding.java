/*
 * Binds the category-choice fragment's annotated view fields to views found by id in its inflated
 * layout, and clears them again. The constructor looks up each id in the source view and casts it
 * to the field's type, while unbind nulls the same fields and may run only once.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

public class BinZhouTGChoseCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how the bindings are
     * marked as cleared.
     */
    private BinZhouTGChoseCategoryFragment target;

    /**
     * Each lookup names its target field so a missing view or wrong widget type can be reported
     * against it; the layout passed as source must contain every id listed here.
     */
    @UiThread
    public BinZhouTGChoseCategoryFragment_ViewBinding(BinZhouTGChoseCategoryFragment target, View source) {
        this.target = target;

        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_date_range = Utils.findRequiredViewAsType(source, R.id.txt_date_range, "field 'txt_date_range'", TextView.class);
        target.txt_base_value = Utils.findRequiredViewAsType(source, R.id.txt_base_value, "field 'txt_base_value'", EditText.class);
        target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_category, "field 'listView'", ScrollNestedListView.class);
        target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
        target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", TextView.class);

        // The date labels, row containers and calendar row bound here are the views bindData
        // toggles and the date picker updates.
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
        target.nameLl = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'nameLl'", LinearLayout.class);
        target.rangeLl = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'rangeLl'", LinearLayout.class);
        target.startDateLl = Utils.findRequiredViewAsType(source, R.id.ll_start_date, "field 'startDateLl'", LinearLayout.class);
        target.endDateLl = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'endDateLl'", LinearLayout.class);
        target.calendarLl = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'calendarLl'", LinearLayout.class);
    }

    /**
     * Refuses a second call with IllegalStateException, then drops the target before nulling its
     * fields, so the fragment keeps no view references after its view is destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        BinZhouTGChoseCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_pay = null;
        target.txt_name = null;
        target.txt_date_range = null;
        target.txt_base_value = null;
        target.txt_tip = null;
        target.listView = null;
        target.label_toolbar_center = null;
        target.iv_home = null;
        target.iv_cancle = null;

        target.startDateTv = null;
        target.endDateTv = null;
        target.nameLl = null;
        target.rangeLl = null;
        target.startDateLl = null;
        target.endDateLl = null;
        target.calendarLl = null;
    }
}
