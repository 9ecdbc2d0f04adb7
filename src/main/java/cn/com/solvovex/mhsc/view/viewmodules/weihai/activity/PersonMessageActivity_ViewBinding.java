/*
 * Binds the title, back icon, fragment container and load-fail layout of PersonMessageActivity,
 * and clears them again. The constructor looks each view up by id under the root view with a type
 * check. unbind is allowed once, after which all four fields are null.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PersonMessageActivity_ViewBinding implements Unbinder {
    private PersonMessageActivity activity;

    @UiThread
    public PersonMessageActivity_ViewBinding(PersonMessageActivity activity, View source) {
        this.activity = activity;
        activity.mTv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'mTv_title'", TextView.class);
        activity.mIv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIv_back'", ImageView.class);
        activity.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        activity.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonMessageActivity target = activity;
        // Guards against a repeated unbind. The reference is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mTv_title = null;
        target.mIv_back = null;
        target.fragmentContainer = null;
        target.layoutLoadFail = null;
    }
}
