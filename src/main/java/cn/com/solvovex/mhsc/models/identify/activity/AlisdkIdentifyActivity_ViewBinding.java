/*
 * Looks up the toolbar label, next button and description text by id in the given root, assigns
 * them to AlisdkIdentifyActivity's fields, and clears them again on unbind.
 */
package cn.com.solvovex.mhsc.models.identify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AlisdkIdentifyActivity_ViewBinding implements Unbinder {
    private AlisdkIdentifyActivity target;

    @UiThread
    public AlisdkIdentifyActivity_ViewBinding(AlisdkIdentifyActivity target, View source) {
        this.target = target;

        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        // Each message names its field, so a missing view or a view of the wrong type points
        // straight to the failing binding.
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlisdkIdentifyActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than touch the activity
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.btn_next = null;
        target.tv_desc = null;
    }
}
