/*
 * Links JinanCertificationActivity's annotated fields to views in its layout by id and releases
 * them on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing or the view
 * cannot be cast to the requested class. unbind then nulls every field so the activity no longer
 * holds the views.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JinanCertificationActivity_ViewBinding implements Unbinder {
    private JinanCertificationActivity target;

    @UiThread
    public JinanCertificationActivity_ViewBinding(JinanCertificationActivity target, View source) {
        this.target = target;

        // Same pattern as GetBackActivity_ViewBinding, for seven fields of
        // JinanCertificationActivity.
        target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", LinearLayout.class);
        target.llayoutContainer = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'llayoutContainer'", LinearLayout.class);
        // Both ivHome and ivCancle are bound as TextView, so the layout must give these ids
        // TextView instances or subclasses, or binding fails.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JinanCertificationActivity target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity does not keep the view tree alive after unbinding.
        target.llaoutWaitting = null;
        target.llayoutContainer = null;
        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.txtDesc = null;
        target.imageView = null;
    }
}
