/*
 * Binds the six view fields of LivenessResultFragment by id from source; Utils fails when a view
 * is missing or has the wrong type. No click listeners are set here, since the fragment attaches
 * its own to btn_show_picture. unbind nulls the same fields and throws if it is called a second
 * time.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LivenessResultFragment_ViewBinding implements Unbinder {
    private LivenessResultFragment target;

    @UiThread
    public LivenessResultFragment_ViewBinding(LivenessResultFragment target, View source) {
        this.target = target;

        // The field tv_title holds the toolbar label view label_toolbar_center, not a separate
        // title view.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.layout_result = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layout_result'", LinearLayout.class);
        target.img_result = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", ImageView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.btn_show_picture = Utils.findRequiredViewAsType(source, R.id.btn_show_picture, "field 'btn_show_picture'", Button.class);
        target.layout_picture = Utils.findRequiredViewAsType(source, R.id.layout_pictures, "field 'layout_picture'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivenessResultFragment target = this.target;
        // target is nulled right after this check, so the bindings can be cleared only once. The
        // fields are nulled so the fragment holds no views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.layout_result = null;
        target.img_result = null;
        target.tv_result = null;
        target.btn_show_picture = null;
        target.layout_picture = null;
    }
}
