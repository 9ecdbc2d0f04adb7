/*
 * Wires the views of AddIndustrialAccidentInfoActivity. The constructor looks up each id in the
 * given view and stores it in the matching field of the activity, and unbind clears those fields
 * again. The activity's view fields are filled only here, so its setup code depends on this
 * constructor having run.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class AddIndustrialAccidentInfoActivity_ViewBinding implements Unbinder {
    private AddIndustrialAccidentInfoActivity target;

    /**
     * Takes the activity to fill and the root view that holds the ids; it keeps the activity so
     * that unbind can clear it later.
     */
    @UiThread
    public AddIndustrialAccidentInfoActivity_ViewBinding(AddIndustrialAccidentInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when an id is missing or
        // the view has another type. A layout mismatch therefore shows up at bind time instead of
        // as a later null.
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
        target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // toolbar is bound as FakeToolbar, so the layout must use that class at this id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
        target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
        target.tvAccidentTime = Utils.findRequiredViewAsType(source, R.id.tv_accident_time, "field 'tvAccidentTime'", TextView.class);
        target.etAccidentAddress = Utils.findRequiredViewAsType(source, R.id.et_accident_address, "field 'etAccidentAddress'", EditText.class);
        target.etAccidentReason = Utils.findRequiredViewAsType(source, R.id.et_accident_reason, "field 'etAccidentReason'", EditText.class);
        target.tvReported = Utils.findRequiredViewAsType(source, R.id.tv_reported, "field 'tvReported'", TextView.class);
        target.etStory = Utils.findRequiredViewAsType(source, R.id.et_story, "field 'etStory'", EditText.class);
        target.etWitness = Utils.findRequiredViewAsType(source, R.id.et_witness, "field 'etWitness'", EditText.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddIndustrialAccidentInfoActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this object no longer holds the activity while its
        // fields are being cleared.
        this.target = null;

        // After these assignments the activity no longer references its views, and any later
        // dereference of these fields throws NullPointerException.
        target.tvToolbarLeft = null;
        target.ivBack = null;
        target.txtCity = null;
        target.llayoutCity = null;
        target.labelToolbarCenter = null;
        target.ivToolbarNews = null;
        target.tvToolbarRight = null;
        target.tvCancel = null;
        target.toolbar = null;
        target.rlToobar = null;
        target.tvAccidentTime = null;
        target.etAccidentAddress = null;
        target.etAccidentReason = null;
        target.tvReported = null;
        target.etStory = null;
        target.etWitness = null;
        target.etCheck = null;
        target.btnNext = null;
    }
}
