/*
 * ButterKnife binding for InfoCollectPhotoFragment: it finds four views by id and stores them in
 * the fragment's fields, and unbind sets them back to null. Each instance can unbind only once.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InfoCollectPhotoFragment_ViewBinding implements Unbinder {
    private InfoCollectPhotoFragment target;

    @UiThread
    public InfoCollectPhotoFragment_ViewBinding(InfoCollectPhotoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type.
        target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", TextView.class);
        target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoCollectPhotoFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_back = null;
        target.txt_cancel = null;
        target.img_photo = null;
        target.btn_finish = null;
    }
}
