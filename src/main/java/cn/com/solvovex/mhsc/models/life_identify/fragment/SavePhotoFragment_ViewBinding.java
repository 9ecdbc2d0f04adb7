/*
 * Binds the views of a save-photo screen into a fragment's fields, and clears them again later.
 * The constructor looks up each field's view by id in the given root view and casts it to that
 * field's type. unbind() then drops the fragment reference and sets every bound field to null, so
 * the fragment no longer holds the old layout's views.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SavePhotoFragment_ViewBinding implements Unbinder {
    private SavePhotoFragment target;

    @UiThread
    public SavePhotoFragment_ViewBinding(SavePhotoFragment target, View source) {
        this.target = target;

        // Each lookup is required: if an id is missing or its view has another type, binding fails
        // here, and the quoted field name appears in the error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        // mBtn_replay is filled from the btn_confirm id, not from an id matching its own name.
        target.mBtn_replay = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtn_replay'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() call finds target already null and throws, instead of clearing the
        // fields twice.
        SavePhotoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.toolbarBank = null;
        target.imageView = null;
        target.txtDesc = null;
        target.mBtn_replay = null;
    }
}
