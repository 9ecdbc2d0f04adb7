/*
 * Fills CertificationHelpActivity's title, button, check box and picture fields from the given
 * view and sets them to null in unbind.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Binds CertificationHelpActivity's fields to the views of its layout.
 */
public class CertificationHelpActivity_ViewBinding implements Unbinder {
    private CertificationHelpActivity target;

    @UiThread
    public CertificationHelpActivity_ViewBinding(CertificationHelpActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when an id is missing or its view is
        // not of the given class, so the layout must hold all four views.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.certificationBt = Utils.findRequiredViewAsType(source, R.id.bt_certification, "field 'certificationBt'", Button.class);
        target.certificationCb = Utils.findRequiredViewAsType(source, R.id.cb_certification, "field 'certificationCb'", CheckBox.class);
        target.picIv = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationHelpActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of setting the fields to
        // null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.certificationBt = null;
        target.certificationCb = null;
        target.picIv = null;
    }


}
