/*
 * Connects ComplaintActivity's annotated fields and click methods to the inflated layout. The
 * constructor looks up each required view, throwing if one is absent, assigns it to the activity
 * and wires the back arrow and submit button; unbind reverses this. The two photo areas are bound
 * as fields only, because their listeners come from the activity's own initViews.
 */
package cn.com.solvovex.mhsc.models_weihai.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these two views.
     */
    private View backView;
    private View complainButtonView;

    @UiThread
    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // re-enable has run on the main thread, so a fast double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnComplain' and method 'onBtnComplainClick'");
        target.btnComplain = Utils.castView(view, R.id.btn_identify, "field 'btnComplain'", Button.class);
        complainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnComplainClick();
            }
        });
        target.layout_take_all_photo = Utils.findRequiredViewAsType(source, R.id.layout_take_all_photo, "field 'layout_take_all_photo'", LinearLayout.class);
        target.layout_take_person_photo = Utils.findRequiredViewAsType(source, R.id.layout_take_person_photo, "field 'layout_take_person_photo'", LinearLayout.class);
        target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.img_person_photo, "field 'ivTakePhoto'", ImageView.class);
        target.ivIdentityPhoto = Utils.findRequiredViewAsType(source, R.id.img_all_photo, "field 'ivIdentityPhoto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field and detaches both listeners, so neither side keeps references to
        // the views.
        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.btnComplain = null;
        target.layout_take_all_photo = null;
        target.layout_take_person_photo = null;
        target.ivTakePhoto = null;
        target.ivIdentityPhoto = null;

        backView.setOnClickListener(null);
        backView = null;
        complainButtonView.setOnClickListener(null);
        complainButtonView = null;
    }
}
