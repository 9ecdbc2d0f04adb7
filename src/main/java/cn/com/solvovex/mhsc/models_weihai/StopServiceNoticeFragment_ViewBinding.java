/*
 * Fills the fragment's seven @BindView fields from the inflated view and sets them back to null on
 * unbind. ButterKnife.bind in the fragment constructs this class, and the constructor runs every
 * lookup at once.
 */
package cn.com.solvovex.mhsc.models_weihai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class StopServiceNoticeFragment_ViewBinding implements Unbinder {
    private StopServiceNoticeFragment target;

    @UiThread
    public StopServiceNoticeFragment_ViewBinding(StopServiceNoticeFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view is
        // not of the given type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_image_title = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tv_image_title'", TextView.class);
        target.image_code = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'image_code'", ImageView.class);
        target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
        target.btn_know = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btn_know'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopServiceNoticeFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws here
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.tv_image_title = null;
        target.image_code = null;
        target.tv_publish = null;
        target.tv_publish_time = null;
        target.btn_know = null;
    }
}
