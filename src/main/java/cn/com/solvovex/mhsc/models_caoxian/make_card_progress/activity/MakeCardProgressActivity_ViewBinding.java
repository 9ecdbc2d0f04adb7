/*
 * Connects the fields of MakeCardProgressActivity to the views of its layout and later releases
 * them. The constructor looks up each view in source by id, checks its type and assigns it to the
 * matching field of target. unbind nulls the same fields and may run only once. Construction must
 * happen before the activity's initViews copies these fields into its arrays.
 */
package cn.com.solvovex.mhsc.models_caoxian.make_card_progress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MakeCardProgressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private MakeCardProgressActivity target;

    @UiThread
    public MakeCardProgressActivity_ViewBinding(MakeCardProgressActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has another type. A layout change therefore shows up at bind time rather than as a
        // later null.
        target.img_0 = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'img_0'", ImageView.class);
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
        target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
        target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
        target.img_5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img_5'", ImageView.class);

        target.img_arrow_0 = Utils.findRequiredViewAsType(source, R.id.img_arrow_0, "field 'img_arrow_0'", ImageView.class);
        target.img_arrow_1 = Utils.findRequiredViewAsType(source, R.id.img_arrow_1, "field 'img_arrow_1'", ImageView.class);
        target.img_arrow_2 = Utils.findRequiredViewAsType(source, R.id.img_arrow_2, "field 'img_arrow_2'", ImageView.class);
        target.img_arrow_3 = Utils.findRequiredViewAsType(source, R.id.img_arrow_3, "field 'img_arrow_3'", ImageView.class);
        target.img_arrow_4 = Utils.findRequiredViewAsType(source, R.id.img_arrow_4, "field 'img_arrow_4'", ImageView.class);
        target.img_arrow_5 = Utils.findRequiredViewAsType(source, R.id.img_arrow_5, "field 'img_arrow_5'", ImageView.class);

        // These fields are named img_line_* while their ids are line_0 to line_4; the quoted
        // description names the field, not the id.
        target.img_line_0 = Utils.findRequiredViewAsType(source, R.id.line_0, "field 'img_line_0'", ImageView.class);
        target.img_line_1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'img_line_1'", ImageView.class);
        target.img_line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'img_line_2'", ImageView.class);
        target.img_line_3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'img_line_3'", ImageView.class);
        target.img_line_4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'img_line_4'", ImageView.class);


        // The toolbar title and the last-step label are both TextViews; initViews and
        // handleResponse write to them.
        target.titleTv  = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.txt_step_5 = Utils.findRequiredViewAsType(source, R.id.txt_step_5, "field 'txt_step_5'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MakeCardProgressActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above trips on any later call.
        this.target = null;

        // Nulling each field drops the activity's references to its views. Every field bound in
        // the constructor is cleared here, so a new binding has to be added in both places.
        target.img_0 = null;
        target.img_1 = null;
        target.img_2 = null;
        target.img_3 = null;
        target.img_4 = null;
        target.img_5 = null;

        target.img_arrow_0 = null;
        target.img_arrow_1 = null;
        target.img_arrow_2 = null;
        target.img_arrow_3 = null;
        target.img_arrow_4 = null;
        target.img_arrow_5 = null;

        target.img_line_0 = null;
        target.img_line_1 = null;
        target.img_line_2 = null;
        target.img_line_3 = null;
        target.img_line_4 = null;

        target.titleTv = null;
        target.txt_step_5 = null;
    }
}
