/*
 * Binds and unbinds the toolbar label, progress image and container layout that
 * ResidentMedicalActivity marks with @BindView. The constructor looks each view up in source by id
 * and casts it to the field's type. unbind nulls the fields, and ButterKnife.bind(this) in the
 * activity leads to this constructor.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ResidentMedicalActivity_ViewBinding implements Unbinder {
    private ResidentMedicalActivity target;

    @UiThread
    public ResidentMedicalActivity_ViewBinding(ResidentMedicalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.progressIv = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'progressIv'", ImageView.class);
        target.containerFlayout = Utils.findRequiredViewAsType(source, R.id.flayout_container, "field 'containerFlayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentMedicalActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.progressIv = null;
        target.containerFlayout = null;
    }
}
