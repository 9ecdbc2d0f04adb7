/*
 * Connects MakeCardProcessActivity's annotated fields to views. The constructor looks each id up
 * under source and assigns it to the matching field on target. unbind drops target and then clears
 * every assigned field. A second unbind throws, so each binding can be cleared only once.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class MakeCardProcessActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and null means the bindings are already cleared.
     */
    private MakeCardProcessActivity target;

    /**
     * Runs on the UI thread. findRequiredViewAsType looks the id up under source and checks the
     * view's class, failing with the quoted field description when the view is absent or of
     * another type. The layout must therefore contain every id listed here.
     */
    @UiThread
    public MakeCardProcessActivity_ViewBinding(MakeCardProcessActivity target, View source) {
        this.target = target;

        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
        target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
        target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
        target.img_5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img_5'", ImageView.class);
        target.img_6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img_6'", ImageView.class);

        // The four connector views, in the same order the activity puts them into its lines array.
        target.line_first_3 = Utils.findRequiredViewAsType(source, R.id.iv_line_first_3, "field 'line_first_3'", ImageView.class);
        target.line_4 = Utils.findRequiredViewAsType(source, R.id.iv_line_4, "field 'line_4'", ImageView.class);
        target.line_5 = Utils.findRequiredViewAsType(source, R.id.iv_line_5, "field 'line_5'", ImageView.class);
        target.line_6 = Utils.findRequiredViewAsType(source, R.id.iv_line_6, "field 'line_6'", ImageView.class);

        target.txt_1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt_1'", TextView.class);
        target.txt_2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt_2'", TextView.class);
        target.txt_3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt_3'", TextView.class);
        target.txt_4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt_4'", TextView.class);
        target.txt_5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt_5'", TextView.class);
        target.txt_6 = Utils.findRequiredViewAsType(source, R.id.txt_6, "field 'txt_6'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
        target.tipTV = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tipTV'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    }

    /**
     * Subclasses that override this method must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        MakeCardProcessActivity target = this.target;
        // A second call finds target null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above catches any later call.
        this.target = null;

        // Dropping each view reference stops the activity from holding views after unbinding.
        target.img_1 = null;
        target.img_2 = null;
        target.img_3 = null;
        target.img_4 = null;
        target.img_5 = null;
        target.img_6 = null;

        target.line_first_3 = null;
        target.line_4 = null;
        target.line_5 = null;
        target.line_6 = null;

        target.txt_1 = null;
        target.txt_2 = null;
        target.txt_3 = null;
        target.txt_4 = null;
        target.txt_5 = null;
        target.txt_6 = null;
        target.stateLayout = null;
        target.tipTV = null;
        target.titleTv = null;
    }
}
