/*
 * Binds the photo view of an UploadPhotoAdapter.VH: the constructor finds the view with id
 * iv_photo inside source and stores it in the holder's photoIv, and unbind clears that reference
 * again.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadPhotoAdapter$VH_ViewBinding implements Unbinder {

    private UploadPhotoAdapter.VH target;

    @UiThread
    public UploadPhotoAdapter$VH_ViewBinding(UploadPhotoAdapter.VH target, View source) {
        this.target = target;

        target.photoIv = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photoIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPhotoAdapter.VH target = this.target;
        // A second unbind call finds target already null and throws, so a binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoIv = null;
    }
}
