/*
 * Looks up the help screen's title, button, checkbox and image views and assigns them to its
 * fields; unbind clears those fields again. No click handling is set here, because the activity
 * attaches its own listener in initView.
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
 * 滨州工伤资格认证帮助页面
 *
 */
public class BinzhouInjuryCertificationHelpActivity_ViewBinding implements Unbinder {
    private BinzhouInjuryCertificationHelpActivity target;

    @UiThread
    public BinzhouInjuryCertificationHelpActivity_ViewBinding(BinzhouInjuryCertificationHelpActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or wrong view type raises an error naming the
        // field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.certificationBt = Utils.findRequiredViewAsType(source, R.id.bt_certification, "field 'certificationBt'", Button.class);
        target.certificationCb = Utils.findRequiredViewAsType(source, R.id.cb_certification, "field 'certificationCb'", CheckBox.class);
        target.picIv = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BinzhouInjuryCertificationHelpActivity target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.certificationBt = null;
        target.certificationCb = null;
        target.picIv = null;
    }


}
