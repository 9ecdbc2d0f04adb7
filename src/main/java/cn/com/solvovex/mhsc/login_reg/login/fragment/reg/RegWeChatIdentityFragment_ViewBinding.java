/*
 * Binds and releases the seven view fields of RegWeChatIdentityFragment for ButterKnife. The
 * constructor looks up each id in the inflated layout and assigns it to the target, and unbind
 * sets them back to null.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegWeChatIdentityFragment_ViewBinding implements Unbinder {
    private RegWeChatIdentityFragment target;

    @UiThread
    public RegWeChatIdentityFragment_ViewBinding(RegWeChatIdentityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing or has
        // a different view type. The layout must therefore contain all seven ids with matching
        // types.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegWeChatIdentityFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.btnNext = null;
        target.txtDesc = null;
        target.tv_title = null;
        target.imageView = null;

    }
}
