/*
 * Binds the four views of ApplyCardPhotoFragment's layout to its fields and clears them in unbind;
 * ButterKnife.bind in onCreateView constructs it. Views are only looked up here, because the
 * fragment attaches its own click listeners in initListeners. unbind therefore only needs to null
 * the fields.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * ApplyCardPhotoFragment_ViewBinding
 */
public class ApplyCardPhotoFragment_ViewBinding implements Unbinder {
    private ApplyCardPhotoFragment target;

    @UiThread
    public ApplyCardPhotoFragment_ViewBinding(ApplyCardPhotoFragment target, View source) {
        this.target = target;

        target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", TextView.class);
        target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCardPhotoFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_back = null;
        target.txt_cancel = null;
        target.img_photo = null;
        target.btn_finish = null;
    }
}
