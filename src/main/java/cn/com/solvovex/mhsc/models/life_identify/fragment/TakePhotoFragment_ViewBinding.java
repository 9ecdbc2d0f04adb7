/*
 * Binds the views of the photo-capture screen into a fragment's fields, and clears them again
 * later. The constructor looks up each field's view by id in the given root view and casts it to
 * that field's type. unbind() then drops the fragment reference and sets every bound field to
 * null, so the fragment no longer holds views from a destroyed layout.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TakePhotoFragment_ViewBinding implements Unbinder {
    private TakePhotoFragment target;

    @UiThread
    public TakePhotoFragment_ViewBinding(TakePhotoFragment target, View source) {
        this.target = target;

        // Each lookup is required: if an id is missing or its view has another type, binding fails
        // here, and the quoted field name appears in the error message.
        target.img_person_photo = Utils.findRequiredViewAsType(source, R.id.img_person_photo, "field 'img_person_photo'", ImageView.class);
        target.img_all_photo = Utils.findRequiredViewAsType(source, R.id.img_all_photo, "field 'img_all_photo'", ImageView.class);
        target.layout_take_person_photo = Utils.findRequiredViewAsType(source, R.id.layout_take_person_photo, "field 'layout_take_person_photo'", LinearLayout.class);
        target.layout_take_all_photo = Utils.findRequiredViewAsType(source, R.id.layout_take_all_photo, "field 'layout_take_all_photo'", LinearLayout.class);
        target.btn_identify = Utils.findRequiredViewAsType(source, R.id.btn_identify, "field 'btn_identify'", Button.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        // mTv_canel is filled from the iv_toolbar_news id, not from an id matching its own name.
        target.mTv_canel = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'mTv_canel'", TextView.class);
        target.mTv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mTv_back'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() call finds target already null and throws, instead of clearing the
        // fields twice.
        TakePhotoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_person_photo = null;
        target.img_all_photo = null;
        target.layout_take_person_photo = null;
        target.layout_take_all_photo = null;
        target.btn_identify = null;
        target.labelToolbarCenter = null;
        target.mTv_canel = null;
        target.mTv_back = null;
    }
}
